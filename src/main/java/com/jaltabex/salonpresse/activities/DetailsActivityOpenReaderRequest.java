/*
 * Runnable that asks the press API for the full read of the issue currently held by the details
 * activity. It reaches the activity through two closures, outer.outer.activity, so it depends on
 * the OnUiThread closure and the OpenReaderClosure above it. A DetailsActivityOpenReaderCallback
 * wrapping the document and this runnable is passed to the activation and readiness checks. The
 * same callback receives the asynchronous response, wrapped in IssueSubmitHandler and then
 * PressApi's RequestCallback.
 */
package com.jaltabex.salonpresse.activities;

import android.content.Context;

import app.auth.Document;
import app.auth.IssueSubmitHandler;
import app.auth.PressApi;
import app.auth.Sdk;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class DetailsActivityOpenReaderRequest implements Runnable {
    public final DetailsActivityOpenReaderOnUiThread outer;

    public DetailsActivityOpenReaderRequest(DetailsActivityOpenReaderOnUiThread closure) {
        this.outer = closure;
    }

    @Override
    public final void run() {
        Document issueDetails = this.outer.outer.activity.issueDetails;
        if (issueDetails != null) {
            // The timer starts before the checks below, so it runs even when no request is sent.
            this.outer.outer.activity.startTimer();
            String key = issueDetails.key;
            Context applicationContext = this.outer.outer.activity.getApplicationContext();
            DetailsActivityOpenReaderCallback callback = new DetailsActivityOpenReaderCallback(issueDetails, this);
            // The full issue is only requested when both checks pass
            if (Sdk.Companion.ensureActivated(callback) && PressApi.Companion.isReady(callback)) {
                // For a key of "abc" this yields baseUrl followed by "/v1/issue/abc/read/full".
                String url = String.format(PressApi.baseUrl + "/v1/issue/%s/read/full", key);
                Request.Builder builder = new Request.Builder();
                builder.url(url);
                builder.addHeader("Origin", "PR");
                builder.addHeader("API-Key", "YOUR_API_KEY");
                builder.addHeader("Authorization", "Bearer " + PressApi.token);
                builder.get();
                Request request = builder.build();
                OkHttpClient client = PressApi.client;
                IssueSubmitHandler handler = new IssueSubmitHandler(applicationContext, callback);
                Call call = client.newCall(request);
                PressApi.Companion.RequestCallback requestCallback = new PressApi.Companion.RequestCallback(handler);
                // enqueue returns at once and OkHttp delivers the response on its own thread, not
                // the caller's.
                call.enqueue(requestCallback);
            }
        }
    }
}
