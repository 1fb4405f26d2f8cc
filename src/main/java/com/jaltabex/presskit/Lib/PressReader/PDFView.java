/*
 * Shows a PDF one page at a time in a child ImageView that fills the layout. fromFile opens a
 * PdfRenderer on the file and shows page 0, jumpTo renders the chosen page into a fresh bitmap,
 * and recycle closes the renderer. jumpTo needs a loaded file, while getPageCount returns 0
 * without one.
 */
package com.jaltabex.presskit.Lib.PressReader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.IOException;

/** Shows one page of a PDF file, rendered by the device's PdfRenderer. */
public class PDFView extends RelativeLayout {
    public boolean isRunning;
    private final ImageView pageView;
    private PdfRenderer renderer;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pageView = new ImageView(context);
        addView(this.pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void fromFile(File file) throws IOException {
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            this.renderer = new PdfRenderer(descriptor);
        } catch (IOException e) {
            // The descriptor is closed here when the renderer refuses the file; on success the
            // renderer owns it.
            descriptor.close();
            throw e;
        }
        this.isRunning = true;
        jumpTo(0);
    }

    public int getPageCount() {
        return this.renderer == null ? 0 : this.renderer.getPageCount();
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    /** Shows the page at this index. */
    public void jumpTo(int page) {
        this.currentPage = page;
        PdfRenderer.Page pdfPage = this.renderer.openPage(this.currentPage);
        // The bitmap matches the page's size in points, and the white fill gives a paper
        // background, since rendering leaves it transparent.
        Bitmap bitmap = Bitmap.createBitmap(pdfPage.getWidth(), pdfPage.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // The page is closed before another can be opened, as PdfRenderer requires.
        pdfPage.close();
        this.pageView.setImageBitmap(bitmap);
    }

    public void recycle() {
        this.isRunning = false;
        if (this.renderer != null) {
            this.renderer.close();
            this.renderer = null;
        }
    }
}
