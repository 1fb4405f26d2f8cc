package com.jaltabex.salonpresse.activities;

public final class DetailsActivity$openReader$1$1 implements Runnable {
    public final DetailsActivityOpenReaderClosure outer;

    public DetailsActivity$openReader$1$1(DetailsActivityOpenReaderClosure closure) {
        this.outer = closure;
    }

    @Override
    public final void run() {
        this.outer.activity.runOnUiThread(new DetailsActivity$openReader$1$1$1(this));
    }
}
