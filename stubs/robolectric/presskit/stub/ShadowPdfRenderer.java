// Robolectric shadow of android.graphics.pdf.PdfRenderer (and its Page), which has no shadow of its own: own code
// that reads the page count and page sizes from the PDF file and renders blank pages.
package presskit.stub;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern OBJECT = Pattern.compile("\\d+\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    @RealObject private PdfRenderer real;
    private ParcelFileDescriptor input;
    private final List<int[]> sizes = new ArrayList<>();
    private boolean closed;
    private ShadowPage openPage;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        if (input == null) throw new NullPointerException("File descriptor cannot be null!");
        this.input = input;
        // Positional reads leave the descriptor as it was; the stream is not closed, as that would close the app's descriptor.
        FileChannel channel = new FileInputStream(input.getFileDescriptor()).getChannel();
        ByteBuffer bytes = ByteBuffer.allocate((int) channel.size());
        while (bytes.hasRemaining() && channel.read(bytes, bytes.position()) > 0) { }
        String pdf = new String(bytes.array(), 0, bytes.position(), StandardCharsets.ISO_8859_1);
        // Unlike Android's PdfRenderer, a password-protected file raises no SecurityException
        // here.
        if (!pdf.startsWith("%PDF-")) throw new IOException("file not in PDF format or corrupted");
        Matcher inherited = BOX.matcher(pdf);
        int[] fallback = inherited.find() ? size(inherited) : new int[] {612, 792};
        // Pages are found only in uncompressed objects, so pages inside compressed object streams
        // are missed, while Android's renderer counts them.
        for (Matcher object = OBJECT.matcher(pdf); object.find(); ) {
            String body = object.group(1);
            if (!PAGE.matcher(body).find()) continue;
            Matcher box = BOX.matcher(body);
            sizes.add(box.find() ? size(box) : fallback);
        }
    }

    private static int[] size(Matcher box) {
        return new int[] {
            (int) (Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1))),
            (int) (Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2)))};
    }

    @Implementation
    protected int getPageCount() { throwIfClosed(); return sizes.size(); }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        throwIfClosed();
        if (openPage != null) throw new IllegalStateException("Current page not closed");
        if (index < 0 || index >= sizes.size()) throw new IllegalArgumentException("Invalid page index");
        PdfRenderer.Page page = Shadow.newInstance(PdfRenderer.Page.class,
                new Class<?>[] {PdfRenderer.class, int.class}, new Object[] {real, index});
        openPage = Shadow.extract(page);
        return page;
    }

    @Implementation
    protected void close() { throwIfClosed(); doClose(); }

    /** Also what the real finalizer calls: gives the descriptor back like the real renderer, which owns it. */
    @Implementation
    protected void doClose() {
        if (closed) return;
        closed = true;
        openPage = null;
        try {
            input.close();
        } catch (IOException ignored) {
            // the real renderer only logs this
        }
    }

    private void throwIfClosed() { if (closed) throw new IllegalStateException("Document already closed"); }

    /** Shadow of PdfRenderer.Page; register it too: presskit.stub.ShadowPdfRenderer$ShadowPage. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer renderer;
        private int index = -1;
        private int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.renderer = Shadow.extract(renderer);
            this.index = index;
            this.size = this.renderer.sizes.get(index);
        }

        @Implementation
        protected int getWidth() { return size[0]; }

        @Implementation
        protected int getHeight() { return size[1]; }

        /** Leaves the bitmap as it is. */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // Android's render throws IllegalArgumentException for a bitmap that is not ARGB_8888
            // or for an unknown render mode; this stub checks neither.
            throwIfClosed();
        }

        @Implementation
        protected void close() { throwIfClosed(); doClose(); }

        @Implementation
        protected void doClose() {
            if (index == -1) return;
            if (renderer.openPage == this) renderer.openPage = null;
            index = -1;
        }

        private void throwIfClosed() {
            renderer.throwIfClosed();
            if (index == -1) throw new IllegalStateException("Page already closed");
        }
    }
}
