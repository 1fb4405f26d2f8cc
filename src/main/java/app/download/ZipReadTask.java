/*
 * Wraps one buffered read of the current zip entry as a no-argument Kotlin function: invoke fills
 * the shared buffer from the stream in the shared reference, stores the byte count in the IntRef
 * and returns it boxed, -1 at the end of the entry.
 */
package app.download;

import java.util.zip.ZipInputStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ZipReadTask extends Lambda implements Function0 {


    public final Ref.IntRef byteCount;
    public final Ref.ObjectRef zipStream;
    public final byte[] buffer;

    @Override
    public final Object invoke() {
        try {
            // The value of the assignment is returned, so the caller and the IntRef see the same
            // count.
            return this.byteCount.element = ((ZipInputStream) this.zipStream.element).read(this.buffer);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ZipReadTask(Ref.IntRef byteCount, Ref.ObjectRef zipStream, byte[] buffer) {
        super(0);
        this.byteCount = byteCount;
        this.zipStream = zipStream;
        this.buffer = buffer;
    }

    // Lets the IOException of the zip stream escape invoke() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
