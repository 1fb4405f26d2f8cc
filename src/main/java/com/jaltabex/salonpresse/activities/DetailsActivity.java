/*
 * Shows one issue, decoded by Gson from the intent's MAG extra: its cover with rounded corners,
 * name, number and description. Tapping read shrinks the button, then
 * DetailsActivityOpenReaderClosure takes over. Through DetailsActivityOpenReaderOnUiThread,
 * DetailsActivityOpenReaderRequest and DetailsActivityOpenReaderCallback, it opens the download
 * screen for the issue. The close button plays the close animation and finishes.
 */
package com.jaltabex.salonpresse.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.gson.Gson;
import com.jaltabex.salonpresse.R;
import com.jaltabex.salonpresse.utils.Extra;
import com.jaltabex.salonpresse.utils.base.BaseActivity;
import com.jaltabex.salonpresse.utils.extensions.AnimUtilsKt;
import com.jaltabex.salonpresse.utils.extensions.ViewUtilsKt;

import app.auth.Document;
import app.auth.Sdk;
import media.hub.api.client.images.ImageUrls;

/** One issue: its cover, name, number and description, and the button that opens it. */
public final class DetailsActivity extends BaseActivity {
    public Document issueDetails;
    public boolean dismissIconAnimationFinish;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_details);
        this.issueDetails = new Gson().fromJson(getIntent().getStringExtra(Extra.INSTANCE.getMAG()), Document.class);
        // A missing extra gives null and leaves the views as the layout has them; the buttons are
        // still wired.
        if (this.issueDetails != null) {
            // The radius is 16 dp converted to pixels with the system density, e.g. 32 px at
            // density 2.
            ViewUtilsKt.loadImgRoundedCorner((ImageView) findViewById(R.id.cover), ImageUrls.Companion.build("800", this.issueDetails.key),
                    (int) (16 * Resources.getSystem().getDisplayMetrics().density), R.drawable.placeholder);
            ((TextView) findViewById(R.id.tv_title)).setText(this.issueDetails.name);
            ((TextView) findViewById(R.id.tv_num)).setText("N\u00ba" + this.issueDetails.number);
            ((TextView) findViewById(R.id.tv_description)).setText(this.issueDetails.description);
        }
        findViewById(R.id.btn_read).setOnClickListener(this::openReader);
        findViewById(R.id.btn_close).setOnClickListener(view -> reverseDismissAnimation());
    }

    public final void openReader(View view) {
        // The button scales to 0.9 over 75 ms before the closure runs.
        AnimUtilsKt.scaleXY(view.animate(), 0.9f).setDuration(75).withEndAction(new DetailsActivityOpenReaderClosure(this, view));
    }

    public final void startTimer() {
        // After 1000 ms on the main looper, the issue key is sent to Sdk.validateKey together with
        // this activity.
        new Handler(Looper.getMainLooper()).postDelayed(() -> Sdk.Companion.validateKey(this.issueDetails.key, this, new DetailsActivityStartTimerCallback()), 1000);
    }

    private void reverseDismissAnimation() {
        AnimatedVectorDrawableCompat drawable = AnimatedVectorDrawableCompat.create(this, R.drawable.avd_close);
        ImageView close = findViewById(R.id.btn_close);
        close.setImageDrawable(drawable);
        drawable.registerAnimationCallback(new DetailsActivityDismissAnimationCallback(drawable, this));
        drawable.start();
        // The screen finishes 200 ms after the animation starts, independent of the animation
        // callback.
        close.postDelayed(this::finish, 200);
    }
}
