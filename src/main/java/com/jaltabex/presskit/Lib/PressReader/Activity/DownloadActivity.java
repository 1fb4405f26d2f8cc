package com.jaltabex.presskit.Lib.PressReader.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.jaltabex.presskit.Lib.Network.ServiceDownloader;

import java.util.HashMap;

import app.res.LayoutRes;
import app.res.ViewIds;
import app.auth.Document;
import app.auth.Model;
import app.auth.Sdk;
import app.download.DownloadCallback;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import lib.reader.core.base.events.bus.ArticleEvent;
import lib.reader.core.base.events.bus.DownloadProgressEvent;
import lib.reader.core.base.events.bus.DownloadStateEvent;
import lib.reader.core.base.events.bus.EventBus;

/**
 * Waits on the event bus for one key's download, shows its progress, then opens the reader and
 * closes itself.
 */
public final class DownloadActivity extends AppCompatActivity implements Model {
  public Document issue;
  public Disposable articleSubscription;
  public boolean gotArticle;
  public Disposable progressSubscription;
  /**
   * Never null after onCreate, which turns a missing "key" extra into an empty string.
   */
  public String key = "";
  public Disposable completionSubscription;
  public HashMap viewCache;
  /**
   * Holds the result of stopService in onStop. It is true only when a running ServiceDownloader
   * was actually stopped, and onResume then starts it again.
   */
  public boolean downloadStopped;

  /**
   * Called once the download is finished; opens the reader for the current key.
   * @param key String:  The key reported for the download.
   * */
  public void startReadActivity(String key) {
        Intent it = new Intent(this, ReadActivity.class);
        it.putExtra("downloaded", true);
        it.putExtra("key", this.key);
        // This is the last value reported by an ArticleEvent, or false if none arrived while
        // subscribed.
        it.putExtra("gotArticle", this.gotArticle);
        this.startActivity(it);
        // Finishing removes this screen from the back stack, so Back from the reader does not
        // return here.
        this.finish();
  }

  /**
   *Filled with the stuff to get with an activity start.
   * @param savedInstanceState Bundle?:  Previously state data.
   * */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(LayoutRes.activity_download);
    String keyExtra = this.getIntent().getStringExtra("key");
    this.key = keyExtra == null ? "" : keyExtra;
    // The validation result goes to DownloadCallback, which receives this activity and the key.
    Sdk.Companion.validateKey(this.key, getApplicationContext(), new DownloadCallback(this, this.key));
  }

  /**
   * Looks up a view by id and caches the result.
   * */
  public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A null result, such as an id missing from the layout, is stored but still reads as
        // missing, so every later call repeats findViewById.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
  }

  public final String getKey() {
        return this.key;
  }

  /**
   * Starts the service that downloads the content for the given key.
   * @param key String:  The key passed to the download service.
   * */
  public final void startDownloadService(String key) {
    Intent it = new Intent(this, ServiceDownloader.class);
    it.putExtra("delegate", this);
    it.putExtra("key", key);
    this.startService(it);
  }

  /**
   *Filled with the stuff to get with an activity destroy.
   * */
  @Override
  public void onDestroy() {
        super.onDestroy();
        // The same three subscriptions are also disposed in onPause and onStop. Disposing an
        // already disposed Disposable has no effect.
        Disposable subscription = this.completionSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        subscription = this.progressSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        subscription = this.articleSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        // This ends the download when the activity is destroyed, whatever downloadStopped says.
        this.stopService(new Intent(this, ServiceDownloader.class));
  }

  /**
   *Filled with the stuff to get with an activity pause.
   * */
  @Override
  public void onPause() {
        super.onPause();
        Disposable subscription = this.completionSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        subscription = this.progressSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        subscription = this.articleSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
  }

  /**
   *Filled with the stuff to get with an activity resume.
   * */
  @Override
  public void onResume() {
    super.onResume();
    // A download that had already finished or never started is not restarted, because stopService
    // returned false for it.
    if (this.downloadStopped) {
      this.downloadStopped = false;
      this.startDownloadService(this.key);
    }
    // onPause disposes the subscriptions, so they are rebuilt on every resume. Any
    // DownloadStateEvent, whatever it holds, opens the reader.
    this.completionSubscription = EventBus.INSTANCE.subscribe(DownloadStateEvent.class).subscribe(new Consumer<DownloadStateEvent>() {
      @Override
      public final void accept(DownloadStateEvent event) {
        DownloadActivity.this.startReadActivity(DownloadActivity.this.getKey());
      }
    });
    this.progressSubscription = EventBus.INSTANCE.subscribe(DownloadProgressEvent.class).subscribe(new Consumer<DownloadProgressEvent>() {
          @Override
          public final void accept(DownloadProgressEvent event) {
                ProgressBar progressBar = (ProgressBar) DownloadActivity.this.findViewCached(ViewIds.Progressbardownload);
                // ProgressBar clamps the value to the range 0 to max.
                progressBar.setProgress(event.progress);
          }
      });
    this.articleSubscription = EventBus.INSTANCE.subscribe(ArticleEvent.class).subscribe(new Consumer<ArticleEvent>() {
          @Override
          public final void accept(ArticleEvent event) {
                DownloadActivity.this.gotArticle = event.gotArticle;
          }
      });
  }

  /**
   *Filled with the stuff to get with an activity stop.
   * */
  @Override
  public void onStop() {
    super.onStop();
    Disposable subscription = this.completionSubscription;
    if (subscription != null) {
        subscription.dispose();
    }
    subscription = this.progressSubscription;
    if (subscription != null) {
        subscription.dispose();
    }
    subscription = this.articleSubscription;
    if (subscription != null) {
        subscription.dispose();
    }
    // stopService returns true only if the service was running.
    this.downloadStopped = this.stopService(new Intent(this, ServiceDownloader.class));
  }
}
