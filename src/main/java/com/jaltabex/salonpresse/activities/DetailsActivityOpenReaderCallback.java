/*
 * Handles the reply to the read request: success opens DownloadActivity with the issue's key, and
 * failure shows the error's string as a long toast. The activity is reached through the chain
 * Request, OnUiThread, Closure. Both replies switch to the main thread first.
 */
package com.jaltabex.salonpresse.activities;

import android.content.Intent;
import android.widget.Toast;

import com.jaltabex.presskit.Lib.PressReader.Activity.DownloadActivity;

import app.auth.ApiError;
import app.auth.Document;
import app.auth.ResultCallback;

/** Answer of the read request: the download screen for the issue, or the error as a toast. */
public final class DetailsActivityOpenReaderCallback implements ResultCallback<Document, ApiError> {
    public final Document issue;
    public final DetailsActivityOpenReaderRequest outer;

    public DetailsActivityOpenReaderCallback(Document issue, DetailsActivityOpenReaderRequest outer) {
        this.issue = issue;
        this.outer = outer;
    }

    @Override
    public void succeed(Document document) {
        DetailsActivity activity = this.outer.outer.outer.activity;
        Intent intent = new Intent(activity, DownloadActivity.class);
        // The key comes from the issue given at construction, not from the returned document.
        intent.putExtra("key", this.issue.key);
        activity.runOnUiThread(() -> activity.startActivity(intent));
    }

    @Override
    public void failed(ApiError apiError) {
        DetailsActivity activity = this.outer.outer.outer.activity;
        activity.runOnUiThread(() -> Toast.makeText(activity, activity.getString(apiError.errorCode), Toast.LENGTH_LONG).show());
    }
}
