/*
 * Runnable that animates the given view's scale back to 1.0 over 75 ms and, when that animation
 * ends, runs a DetailsActivityOpenReaderOnUiThread built from this closure, which reaches the
 * activity through its activity field.
 */
package com.jaltabex.salonpresse.activities;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.jaltabex.salonpresse.utils.extensions.AnimUtilsKt;

public final class DetailsActivityOpenReaderClosure implements Runnable {
    public final DetailsActivity activity;
    public final View view;

    public DetailsActivityOpenReaderClosure(DetailsActivity detailsActivity, View view) {
        this.activity = detailsActivity;
        this.view = view;
    }

    @Override
    public final void run() {
        ViewPropertyAnimator animate = this.view.animate();
        AnimUtilsKt.scaleXY(animate, 1.0f).setDuration(75).withEndAction(new DetailsActivityOpenReaderOnUiThread(this));
    }
}
