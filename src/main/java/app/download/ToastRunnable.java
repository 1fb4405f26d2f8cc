/*
 * Shows the message held in a shared reference as a long toast, using the owning callback's
 * activity as context; DownloadCallback posts it to the UI thread.
 */
package app.download;

import android.widget.Toast;

import kotlin.jvm.internal.Ref;

public final class ToastRunnable implements Runnable {

    public final DownloadCallback owner;
    public final Ref.ObjectRef message;

    public ToastRunnable(
            DownloadCallback owner, Ref.ObjectRef message) {

        this.owner = owner;
        this.message = message;
    }


    @Override
    public final void run() {
        Toast.makeText(this.owner.activity, (String) this.message.element, Toast.LENGTH_LONG).show();
    }
}
