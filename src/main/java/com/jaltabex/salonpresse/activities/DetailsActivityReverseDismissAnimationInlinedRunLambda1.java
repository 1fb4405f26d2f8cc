package com.jaltabex.salonpresse.activities;

import android.graphics.drawable.Drawable;

import l.u.a.a.b;
import l.u.a.a.c;

public final class DetailsActivityReverseDismissAnimationInlinedRunLambda1 extends b.a {
    public final c target;
    public final DetailsActivity activity;

    public DetailsActivityReverseDismissAnimationInlinedRunLambda1(c animatedDrawable, DetailsActivity detailsActivity) {
        this.target = animatedDrawable;
        this.activity = detailsActivity;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        this.activity.dismissIconAnimationFinish = true;
        this.target.b(this);
    }
}
