/*
 * On click, posts a ListActivityBackRunnable to the activity's main thread, which then runs the
 * back handling.
 */
package com.jaltabex.salonpresse.activities;

import android.view.View;

public final class ListActivityBackClickListener implements View.OnClickListener {
    public final ListActivity activity;

    public ListActivityBackClickListener(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.runOnUiThread(new ListActivityBackRunnable(this));
    }
}
