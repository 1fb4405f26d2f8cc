package com.jaltabex.salonpresse.activities;

import android.content.Context;

import java.io.PrintStream;
import java.util.Arrays;

import app.auth.CallbackAdapter;
import app.auth.Document;
import app.auth.IssueSubmitHandler;
import app.auth.PressApi;
import app.auth.Sdk;

import q.a0;
import q.b0;
import q.e;
import q.y;

public final class DetailsActivity$openReader$1$1$1 implements Runnable {
    public final DetailsActivity$openReader$1$1 outer;

    public DetailsActivity$openReader$1$1$1(DetailsActivity$openReader$1$1 closure) {
        this.outer = closure;
    }

    @Override
    public final void run() {
        Document issueDetails = this.outer.outer.activity.issueDetails;
        if (issueDetails != null) {
            this.outer.outer.activity.startTimer();
            PrintStream printStream = System.out;
            Sdk.Companion sdk = Sdk.companion;
            String key = issueDetails.key;
            Context applicationContext = this.outer.outer.activity.getApplicationContext();
            DetailsActivityOpenReaderSpecialInlinedRunLambda1x1x1x1 callback = new DetailsActivityOpenReaderSpecialInlinedRunLambda1x1x1x1(issueDetails, this);
            // The full issue is only requested when both checks pass
            if (sdk.checkInitialized(callback) && PressApi.companion.open(callback)) {
                printStream = System.out;
                Object[] args = {key};
                String url = String.format("https://api.example/v1/issue/%s/read/full", Arrays.copyOf(args, args.length));
                b0.a builder = new b0.a();
                builder.b(url);
                builder.a("Origin", "PR");
                builder.a("API-Key", "YOUR_API_KEY");
                builder.a("Authorization", "Bearer " + PressApi.token);
                builder.b();
                b0 request = builder.a();
                y client = PressApi.client;
                IssueSubmitHandler handler = new IssueSubmitHandler(applicationContext, callback);
                e call = client.a(request);
                CallbackAdapter adapter = new CallbackAdapter(handler);
                ((a0) call).a(adapter);
            }
        }
    }
}
