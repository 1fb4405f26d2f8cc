/*
 * Runs the list activity's back handling, reaching the activity through the click listener that
 * created it.
 */
package com.jaltabex.salonpresse.activities;

public final class ListActivityBackRunnable implements Runnable {
    public final ListActivityBackClickListener outer;

    public ListActivityBackRunnable(ListActivityBackClickListener listener) {
        this.outer = listener;
    }

    @Override
    public final void run() {
        this.outer.activity.onBackPressed();
    }
}
