package app.download;

import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import o.r.c.j_2;
import o.r.c.s_2;

public final class ZipEntryFetcher extends j_2 implements o.r.b.a {

    public final s_2 entry;
    public final s_2 zipStream;

    @Override
    public final ZipEntry invoke() {
        try {
            entry.e = ((ZipInputStream) this.zipStream.e).getNextEntry();
            return (ZipEntry) entry.e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ZipEntryFetcher(s_2 entry, s_2 zipStream) {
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
