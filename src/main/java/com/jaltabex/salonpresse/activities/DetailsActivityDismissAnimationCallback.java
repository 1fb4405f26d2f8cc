/*
 * Sets the details activity's dismissIconAnimationFinish flag when the animated dismiss icon
 * finishes playing, then unregisters itself from that drawable.
 */
package com.jaltabex.salonpresse.activities;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class DetailsActivityDismissAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final AnimatedVectorDrawableCompat target;
    public final DetailsActivity activity;

    public DetailsActivityDismissAnimationCallback(AnimatedVectorDrawableCompat animatedDrawable, DetailsActivity detailsActivity) {
        this.target = animatedDrawable;
        this.activity = detailsActivity;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        this.activity.dismissIconAnimationFinish = true;
        // Unregistering here means a later replay of the same drawable no longer reaches this
        // instance.
        this.target.unregisterAnimationCallback(this);
    }
}
