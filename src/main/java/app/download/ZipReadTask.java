package app.download;

import java.util.zip.ZipInputStream;

import o.r.c.j_2;
import o.r.c.q_2;
import o.r.c.s_2;

public final class ZipReadTask extends j_2 implements o.r.b.a {


    public final q_2 byteCount;
    public final s_2 zipStream;
    public final byte[] buffer;

    @Override
    public final Object invoke() {
        try {
            return this.byteCount.e = ((ZipInputStream) this.zipStream.e).read(this.buffer);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ZipReadTask(q_2 byteCount, s_2 zipStream, byte[] buffer) {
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
