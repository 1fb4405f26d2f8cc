package com.jaltabex.salonpresse.activities;

import android.view.View;

public final class ListActivity$onCreate$2 implements View.OnClickListener {
    public final ListActivity activity;

    public ListActivity$onCreate$2(ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.runOnUiThread(new ListActivity$onCreate$2$1(this));
    }
}
