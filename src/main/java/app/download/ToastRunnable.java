package app.download;

import android.widget.Toast;

import o.r.c.s_2;

public final class ToastRunnable implements Runnable {

    public final DownloadCallback owner;
    public final s_2 message;

    public ToastRunnable(
            DownloadCallback owner, s_2 message) {

        this.owner = owner;
        this.message = message;
    }


    @Override
    public final void run() {
        Toast.makeText(this.owner.activity, (String) this.message.e, Toast.LENGTH_LONG).show();
    }
}
