/*
 * Robolectric tests of ReadActivity on issues fetched from the stub server of ServerTest: one
 * issue with a 4-page PDF and articles, another with a 3-page PDF only. open copies the files into
 * downloads/<key> as the download service leaves them, starts the activity and waits for one
 * thumbnail per page; close tears the activity down after each test. The tests cover the PDF and
 * seek bar, thumbnail selection, unpacking and the TOC button, the article pager, text zoom,
 * speech and how a page change stops it, and the dimming of pressed buttons.
 */
package com.jaltabex.salonpresse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaltabex.presskit.Lib.PressReader.Activity.ReadActivity;
import com.jaltabex.presskit.Lib.PressReader.Activity.TocActivity;
import com.jaltabex.presskit.Lib.PressReader.PDFView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.toc.ChapterPagerAdapter;

public class ReaderTest extends ServerTest {
    static final String GDR = "GDR-2026-12";
    /**
     * Kept so that close can destroy the activity, which recycles the PDFView.
     */
    private ActivityController<ReadActivity> controller;

    /** Fetches the issue's PDF and articles zip into downloads/<key>/ as the download service leaves them. */
    static File download(String server, String key, boolean gotArticle) throws IOException {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads/" + key);
        folder.mkdirs();
        // Pairs of server name and name on disk; the articles zip is saved as <key>.zip, the name
        // ReadActivity unzips.
        String[][] files = {{"data.pdf", "data.pdf"}, {"articles.zip", key + ".zip"}};
        // Without articles only the first pair, the PDF, is fetched.
        for (String[] file : gotArticle ? files : new String[][]{files[0]}) {
            try (InputStream in = new URL(server + "/v1/issue/" + key + "/" + file[0]).openStream()) {
                // REPLACE_EXISTING lets a test fetch an issue that another test already stored.
                Files.copy(in, new File(folder, file[1]).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return folder;
    }

    private ReadActivity open(String key, boolean gotArticle) throws IOException {
        download(server.url(), key, gotArticle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("key", key).putExtra("downloaded", true).putExtra("gotArticle", gotArticle);
        ReadActivity activity = (controller = Robolectric.buildActivity(ReadActivity.class, intent).setup()).get();
        // Thumbnails arrive from a background thread, so the test waits until their count equals
        // the page count before checking anything.
        idleUntil(() -> activity.thumbnails.size() == ((PDFView) activity.findViewById(R.id.pdfView)).getPageCount());
        return activity;
    }

    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Taps the article button: the article pager replaces the PDF. */
    static ViewPager showArticles(ReadActivity activity) {
        activity.findViewById(R.id.article_button).performClick();
        // Idling the main looper lets work posted by the click run before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.vpArticle_read);
    }

    static WebView webView(ViewPager pager, int page) {
        // Reaches the WebView inside the pager fragment at that position; the fragment's view must
        // already exist.
        return ((ChapterPagerAdapter) pager.getAdapter()).getItem(page).requireView().findViewById(R.id.webView);
    }

    @Test
    public void readActivityShowsThePdfInPdfView() throws IOException {
        ReadActivity activity = open(GDR, true);
        PDFView pdf = activity.findViewById(R.id.pdfView);
        assertEquals(4, pdf.getPageCount());
        assertEquals(View.VISIBLE, pdf.getVisibility());
        // The seek bar maximum is the last page index: 4 pages give 3.
        assertEquals(3, ((SeekBar) activity.findViewById(R.id.seekbar)).getMax());
    }

    @Test
    public void thumbnailCreatorAddsOneSelectedFirstThumbnailPerPage() throws IOException {
        ReadActivity activity = open(GDR, true);
        // Only the first thumbnail starts selected, and thumbnails are 100 pixels high.
        for (int i = 0; i < 4; i++) assertEquals(i == 0, activity.thumbnails.get(i).isSelected);
        assertEquals(100, activity.thumbnails.get(1).bitmap.getHeight());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rv_thumbnails)).getAdapter().getItemCount());
    }

    @Test
    public void seekBarReleaseJumpsToThePageAndSelectsItsThumbnail() throws IOException {
        ReadActivity activity = open(GDR, true);
        SeekBar seekBar = activity.findViewById(R.id.seekbar);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        // Moving the progress alone does not change the page; the jump and the thumbnail selection
        // come on release.
        seekBar.setProgress(2);
        assertEquals(0, ((PDFView) activity.findViewById(R.id.pdfView)).getCurrentPage());
        listener.onStopTrackingTouch(seekBar);
        assertEquals(2, ((PDFView) activity.findViewById(R.id.pdfView)).getCurrentPage());
        for (int i = 0; i < 4; i++) assertEquals(i == 2, activity.thumbnails.get(i).isSelected);
    }

    @Test
    public void articlesZipIsUnpackedAndTheTocButtonOpensTheToc() throws IOException {
        ReadActivity activity = open(GDR, true);
        File issue = new File(activity.getFilesDir(), "downloads/" + GDR + "/PressEngine/" + GDR);
        assertTrue(new File(issue, "toc.json").isFile());
        // The unpacked tree keeps the zip's own layout under PressEngine/<key>: toc.json, articles
        // and images.
        assertTrue(new File(issue, "articles/Un tramway de plus vers le sud.xml").isFile());
        assertTrue(new File(issue, "images/gdrtramwaysudly.jpg").length() > 0);
        activity.findViewById(R.id.toc_button).performClick();
        Intent toc = shadowOf(activity).getNextStartedActivity();
        assertEquals(TocActivity.class.getName(), toc.getComponent().getClassName());
        assertEquals(GDR, toc.getStringExtra("key"));
    }

    @Test
    public void issueWithoutArticlesHasNoArticleButtons() throws IOException {
        ReadActivity activity = open("LCM-2026-10", false);
        assertEquals(3, ((PDFView) activity.findViewById(R.id.pdfView)).getPageCount());
        // Without articles the TOC and article buttons stay GONE, as the layout has them.
        assertEquals(View.GONE, activity.findViewById(R.id.toc_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.article_button).getVisibility());
    }

    @Test
    public void readerZoomButtonsDriveTheShownArticle() throws IOException {
        ReadActivity activity = open(GDR, true);
        ViewPager pager = showArticles(activity);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pdfView).getVisibility());
        activity.findViewById(R.id.increase_button).performClick();
        // Text zoom moves in steps of 10 from 100: one increase gives 110, and two decreases then
        // give 90.
        assertEquals(110, webView(pager, 0).getSettings().getTextZoom());
        activity.findViewById(R.id.decrease_button).performClick();
        activity.findViewById(R.id.decrease_button).performClick();
        assertEquals(90, webView(pager, 0).getSettings().getTextZoom());

        activity.findViewById(R.id.speaker).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.stop_button).getVisibility());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow's init callback is fired by hand so that speech starts; the spoken text must
        // contain text from the first article.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(shadowOf(tts).getLastSpokenText().contains("Julien Barre"));
        activity.findViewById(R.id.stop_button).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.stop_button).getVisibility());
        assertTrue(shadowOf(tts).isStopped());

        // Back returns to the PDF and hides both the pager and its layout.
        activity.findViewById(R.id.back_button_frag).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pdfView).getVisibility());
        assertEquals(View.GONE, pager.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ArticleLayout).getVisibility());
    }

    @Test
    public void textSizeStaysWithin30And300() throws IOException {
        ReadActivity activity = open(GDR, true);
        showArticles(activity);
        // 30 steps of 10 from 100 would reach 400, so the value must stop at 300; 30 steps down
        // from 300 would reach 0 and must stop at 30.
        for (int i = 0; i < 30; i++) activity.findViewById(R.id.increase_button).performClick();
        assertEquals(300, activity.fontSize);
        assertEquals(300, webView(activity.findViewById(R.id.vpArticle_read), 0).getSettings().getTextZoom());
        for (int i = 0; i < 30; i++) activity.findViewById(R.id.decrease_button).performClick();
        assertEquals(30, activity.fontSize);
    }

    @Test
    public void pageChangeStopsTheLeftArticleAndKeepsTheOthersListening() throws IOException {
        ReadActivity activity = open(GDR, true);
        ViewPager pager = showArticles(activity);
        activity.findViewById(R.id.speaker).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Leaving the speaking article must shut its speech engine down and hide the stop button,
        // while currentPosition follows the pager to 1.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(tts).isShutdown());
        assertEquals(View.GONE, activity.findViewById(R.id.stop_button).getVisibility());
        assertEquals(1, activity.currentPosition);
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After returning to the first article, its fragment must still follow the zoom buttons,
        // giving 110 after one increase.
        activity.findViewById(R.id.increase_button).performClick();
        assertEquals(110, webView(pager, 0).getSettings().getTextZoom());
    }

    /** A button's ripple background passes the filter to its content layer. */
    static ColorFilter filter(Drawable background) {
        // A LayerDrawable background, which includes ripple backgrounds, carries the filter on its
        // first layer; any other drawable carries it itself.
        return background instanceof LayerDrawable ? ((LayerDrawable) background).getDrawable(0).getColorFilter() : background.getColorFilter();
    }

    @Test
    public void pressedButtonsAreDimmedWhileTouched() throws IOException {
        ReadActivity activity = open(GDR, true);
        for (int id : new int[]{R.id.increase_button, R.id.toc_button}) {
            View button = activity.findViewById(id);
            // Each button is tried with both ways a touch can end, UP and CANCEL; the filter must
            // be set while the button is down and cleared after.
            for (int end : new int[]{MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL}) {
                // MotionEvent.obtain takes downTime 0, the current uptime, the action, the point
                // (1,1) and no meta state.
                button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
                assertNotNull(filter(button.getBackground()));
                button.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), end, 1, 1, 0));
                assertNull(filter(button.getBackground()));
            }
        }
    }
}
