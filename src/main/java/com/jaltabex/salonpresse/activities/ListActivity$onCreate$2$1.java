package com.jaltabex.salonpresse.activities;

public final class ListActivity$onCreate$2$1 implements Runnable {
    public final ListActivity$onCreate$2 outer;

    public ListActivity$onCreate$2$1(ListActivity$onCreate$2 listener) {
        this.outer = listener;
    }

    @Override
    public final void run() {
        this.outer.activity.onBackPressed();
    }
}
