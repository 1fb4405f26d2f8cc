/*
 * Posts a DetailsActivityOpenReaderRequest, built around this object, to the main thread of the
 * closure's activity.
 */
package com.jaltabex.salonpresse.activities;

public final class DetailsActivityOpenReaderOnUiThread implements Runnable {
    public final DetailsActivityOpenReaderClosure outer;

    public DetailsActivityOpenReaderOnUiThread(DetailsActivityOpenReaderClosure closure) {
        this.outer = closure;
    }

    @Override
    public final void run() {
        this.outer.activity.runOnUiThread(new DetailsActivityOpenReaderRequest(this));
    }
}
