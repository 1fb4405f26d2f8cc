/*
 * Wraps one step of walking a zip archive as a no-argument Kotlin function. Each invoke advances
 * the stream held in a shared reference to its next entry, writes that entry into a second shared
 * reference and returns it, null once no entries remain.
 */
package app.download;

import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ZipEntryFetcher extends Lambda implements Function0 {

    public final Ref.ObjectRef entry;
    public final Ref.ObjectRef zipStream;

    @Override
    public final ZipEntry invoke() {
        try {
            entry.element = ((ZipInputStream) this.zipStream.element).getNextEntry();
            return (ZipEntry) entry.element;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ZipEntryFetcher(Ref.ObjectRef entry, Ref.ObjectRef zipStream) {
        // Arity 0 matches Function0.
        super(0);
        this.entry = entry;
        this.zipStream = zipStream;
    }

    // Lets the IOException of the zip stream escape invoke() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
