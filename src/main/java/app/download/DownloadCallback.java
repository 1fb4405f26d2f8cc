/*
 * Handles the result of a download check for one book on behalf of a DownloadActivity. A true
 * result reads the book's meta.json, stores the parsed Document on the activity, announces
 * articles over the event bus and opens the reader; any other result starts the download service.
 * A failure shows the error as a long toast through ToastRunnable and then finishes the activity.
 */
package app.download;

import android.content.Context;
import android.widget.ProgressBar;

import app.auth.ApiError;
import app.auth.Document;
import app.auth.ResultCallback;
import lib.reader.core.base.events.bus.ArticleEvent;
import lib.reader.core.base.events.bus.EventBus;

import com.google.gson.Gson;
import com.jaltabex.presskit.Lib.PressReader.Activity.DownloadActivity;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

public final class DownloadCallback implements ResultCallback<Boolean, ApiError> {

    public final DownloadActivity activity;
    public final String bookId;



    @Override
    public void failed(ApiError error) {
        Ref.ObjectRef message = new Ref.ObjectRef();
        message.element = "";
        // The message stays empty for an error whose code is 0; a nonzero code is looked up as a
        // string resource of the activity.
        if (error == null || error.errorCode != 0) {
            String msg = error != null ? activity.getString(error.errorCode) : null;
            message.element = msg != null ? msg : "";
        }


        // The toast reads the shared reference when it runs, so the message is filled in before
        // this post.
        activity.runOnUiThread(new ToastRunnable(this, message));

        activity.finish();

    }


    @Override
    public void succeed(Boolean result) {
        // areEqual treats a null result as not true, so null goes to the download-service branch.
        if (Intrinsics.areEqual(result, true)) {

            ((ProgressBar) activity.findViewCached(app.res.ViewIds.Progressbardownload)).setProgress(25);
            ((ProgressBar) activity.findViewCached(app.res.ViewIds.Progressbardownload)).setProgress(50);
            ((ProgressBar) activity.findViewCached(app.res.ViewIds.Progressbardownload)).setProgress(75);
            ((ProgressBar) activity.findViewCached(app.res.ViewIds.Progressbardownload)).setProgress(100);

            String bookFolder = activity.getKey();
            Context applicationContext = activity.getApplicationContext();
            File filesDir = applicationContext != null ? applicationContext.getFilesDir() : null;
            String rootPath = filesDir != null ? filesDir.getAbsolutePath() : null;
            // The folder comes from the activity's key, not from bookId; a key of "b7" gives
            // <filesDir>/downloads/b7, and meta.json is read from there as UTF-8.
            String bookPath =  rootPath + File.separator + "downloads" + File.separator + bookFolder;
            File metaFile = new File(bookPath, "meta.json");
            String metaData = FilesKt.readText(metaFile, Charsets.UTF_8);
            Document issue = new Gson().fromJson(metaData, Document.class);

            activity.issue = issue;
            // The event is posted only when the article list is non-null and non-empty; otherwise
            // gotArticle is left as it was.
            if (issue.articles != null && issue.articles.length() != 0) {
                activity.gotArticle = true;
                EventBus.INSTANCE.post(new ArticleEvent(activity.gotArticle));
            }

            this.activity.startReadActivity(this.bookId);


        } else {
            this.activity.startDownloadService(this.bookId);
        }

    }


    public DownloadCallback(DownloadActivity activity, String bookId) {
        this.activity = activity;
        this.bookId = bookId;
    }

}
