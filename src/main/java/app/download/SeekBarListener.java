/*
 * Drives the PDF page from a seek bar: each progress change only records the selected page on
 * ReadActivity, and the PDF view jumps there and the thumbnails are resynced once the touch is
 * released.
 */
package app.download;

import android.widget.SeekBar;

import com.jaltabex.presskit.Lib.PressReader.Activity.ReadActivity;
import com.jaltabex.presskit.Lib.PressReader.PDFView;

public final class SeekBarListener  implements SeekBar.OnSeekBarChangeListener {


    public final ReadActivity activity;



    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ((PDFView) activity.findViewCached(app.res.ViewIds.pdfView)).jumpTo(activity.getSelectedPage());
        activity.syncThumbnails();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,  boolean fromUser) {
        // Runs for programmatic changes too, since fromUser is not checked.
        activity.setSelectedPage(progress);
    }

    public SeekBarListener(ReadActivity activity) {
        this.activity = activity;
    }
}
