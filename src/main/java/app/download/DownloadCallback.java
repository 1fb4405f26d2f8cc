package app.download;

import android.content.Context;
import android.widget.ProgressBar;

import app.auth.ApiError;
import app.auth.PKIssue;
import app.auth.ResultCallback;
import app.events.ArticlesAvailableEvent;
import app.events.EventBus;

import com.google.gson.Gson;
import com.jaltabex.presskit.Lib.PressReader.Activity.DownloadActivity;

import java.io.File;

import o.r.c.i;
import o.r.c.s_2;

public final class DownloadCallback implements ResultCallback {

    public final DownloadActivity activity;
    public final String bookId;



    @Override
    public void failed(Object result1) {
        ApiError result = (ApiError) result1;
        s_2 message = new s_2();
        message.e = "";
        if (result == null || result.messageId != 0) {
            String msg = result != null ? activity.getString(result.messageId) : null;
            message.e = String.valueOf(msg);
        }


        activity.runOnUiThread(new ToastRunnable(this, message));

        activity.finish();

    }


    @Override
    public void succeed(Object result3) {
        Boolean result = (Boolean) result3;
        if (i.a(result, true)) {

            ((ProgressBar) activity._$_findCachedViewById(app.res.ViewIds.Progressbardownload)).setProgress(25);
            ((ProgressBar) activity._$_findCachedViewById(app.res.ViewIds.Progressbardownload)).setProgress(50);
            ((ProgressBar) activity._$_findCachedViewById(app.res.ViewIds.Progressbardownload)).setProgress(75);
            ((ProgressBar) activity._$_findCachedViewById(app.res.ViewIds.Progressbardownload)).setProgress(100);

            DownloadActivity activity = (DownloadActivity) this.activity;

            String bookFolder = activity.getBookFolder();
            Context applicationContext = activity.getApplicationContext();
            File filesDir = applicationContext != null ? applicationContext.getFilesDir() : null;
            String rootPath = filesDir != null ? filesDir.getAbsolutePath() : null;
            String bookPath =  rootPath + File.separator + "downloads" + File.separator + bookFolder;
            File metaFile = new File(bookPath, "meta.json");
            String metaData = o.q.e.a(metaFile, null, 1);
            PKIssue pKIssue = new Gson().fromJson(metaData, PKIssue.class);

            activity.issue = pKIssue;
            PKIssue pKIssue1 = this.activity.issue;
            if (pKIssue1.articles != null && pKIssue1.articles.length() != 0) {
                activity.hasArticles = true;
                EventBus.INSTANCE.post(new ArticlesAvailableEvent(activity.hasArticles));
            }

            this.activity.openBook(this.bookId);


        } else {
            DownloadActivity.onDownloadIncomplete(this.activity, this.bookId);
        }

    }


    public DownloadCallback(DownloadActivity activity, String bookId) {
        this.activity = activity;
        this.bookId = bookId;
    }

}
