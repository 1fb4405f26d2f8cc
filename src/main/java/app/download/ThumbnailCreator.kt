/*
 * Renders PDF pages into thumbnail bitmaps and hands each to the reading activity as a
 * ThumbnailItem. The page count comes from the activity's PDFView and the pixels from the given
 * PdfRenderer. Each page is closed before the next opens, and the renderer is closed after the
 * loop, so createThumbnails works once per instance.
 */
package app.download

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer

import app.res.ViewIds
import app.toc.ThumbnailItem
import com.jaltabex.presskit.Lib.PressReader.Activity.ReadActivity
import com.jaltabex.presskit.Lib.PressReader.PDFView

class ThumbnailCreator(
    private val activity: ReadActivity,
    private val renderer: PdfRenderer,
    private val density: Int
) {

    fun createThumbnails() {
        val lastPage = activity.findViewById<PDFView>(ViewIds.pdfView).pageCount - 1
        for (pageNumber in 0..lastPage) {
            val page = renderer.openPage(pageNumber)
            val pdfView = activity.findViewById<PDFView>(ViewIds.pdfView)
            // Stops early once the view is no longer running, closing the open page first.
            if (!pdfView.isRunning) {
                page.close()
                break
            }
            // On tablets, density 144 turns a 612-point page width into 1224 pixels before
            // resizing with 200.
            val thumbnailItem = if (activity.isTablet()) {
                // Page size is in PDF points (72 per inch), scaled to the target density
                val bitmap = Bitmap.createBitmap(
                    page.width * density / 72,
                    page.height * density / 72,
                    Bitmap.Config.ARGB_8888
                )
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                ThumbnailItem(
                    activity.resizeBitmap(bitmap, 200),
                    pageNumber == 0,
                    pageNumber,
                    activity.isTablet()
                )
            } else {
                val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                val resized = activity.resizeBitmap(bitmap, 100)
                // Without a clip or transform, the page is scaled to fill the resized bitmap.
                page.render(resized, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                ThumbnailItem(
                    resized,
                    pageNumber == 0,
                    pageNumber,
                    activity.isTablet()
                )
            }
            activity.addThumbnail(thumbnailItem)
            page.close()
            if (pageNumber == lastPage) break
        }
        renderer.close()
    }
}
