/*
 * Drives the table-of-contents screen under Robolectric. Each test opens TocActivity for an issue
 * key, either one downloaded and unzipped from the stub server or one written by hand on disk,
 * then checks the list rows, the article pager, the generated HTML pages, the zoom and speech
 * controls and the event-bus reactions. open stores the controller and activity in fields that
 * view, tapRow and shownArticle read, so open must run before any of those helpers, and close
 * tears the activity down after every test.
 */
package com.jaltabex.salonpresse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jaltabex.presskit.Lib.PressReader.Activity.ReadActivity;
import com.jaltabex.presskit.Lib.PressReader.Activity.TocActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;

import app.toc.ChapterPagerAdapter;
import lib.reader.core.base.events.bus.EventBus;
import lib.reader.core.base.events.bus.HideStopButtonEvent;
import lib.reader.core.base.events.bus.ShowStopButtonEvent;
import lib.reader.core.base.events.bus.TextZoomChangedEvent;

public class TocTest extends ServerTest {
    /**
     * Same issue key as ReaderTest, whose download helper fetches it from the server.
     */
    private static final String GDR = ReaderTest.GDR;
    /**
     * Index i is row i of the list, page i of the pager and "Page " + (i + 1) in the row.
     */
    private static final String[] GDR_TITLES = {"Les quais retrouvent leurs promeneurs", "Un tramway de plus vers le sud", "Le festival des lumieres revient"};
    private ActivityController<TocActivity> controller;
    private TocActivity activity;

    private File articles(String key) {
        // Articles of an issue live at downloads/KEY/PressEngine/KEY/articles. The rules test
        // writes its XML sources here, and the generated HTML pages are read back from here.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads/" + key + "/PressEngine/" + key + "/articles");
    }

    private TocActivity open(String key) throws IOException {
        // Only this issue is fetched; any other key must already have its files on disk, as the
        // RULES test arranges.
        if (key.equals(GDR)) {
            File folder = ReaderTest.download(server.url(), GDR, true);
            // Unzipping into PressEngine is what makes the articles() folder exist before the
            // activity reads it.
            ReadActivity.unzip(new File(folder, GDR + ".zip"), new File(folder, "PressEngine"));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TocActivity.class).putExtra("key", key);
        // setup() runs create, start and resume, so the list is built by the time open returns.
        controller = Robolectric.buildActivity(TocActivity.class, intent).setup();
        return activity = controller.get();
    }

    @After
    public void close() {
        // controller stays null when a test fails before open, and teardown then has nothing to
        // destroy.
        if (controller != null) controller.pause().stop().destroy();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void tapRow(int row) {
        ListView list = (ListView) view(R.id.toc_LV);
        // A fresh row view is passed because the list may have no laid-out children; row serves as
        // both position and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Lets the queued page switch and fragment work run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebView shownArticle() {
        return ReaderTest.webView((ViewPager) view(R.id.vpArticle), ((ViewPager) view(R.id.vpArticle)).getCurrentItem());
    }

    @Test
    public void tocListsEveryArticleWithItsPageAndImage() throws IOException {
        open(GDR);
        ListView list = (ListView) view(R.id.toc_LV);
        assertEquals(3, list.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(GDR_TITLES[i], ((TextView) row.findViewById(R.id.toc_tv)).getText().toString());
            assertEquals("Page " + (i + 1), ((TextView) row.findViewById(R.id.page_tv)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.toc_iv)).getDrawable());
        }
    }

    @Test
    public void tappedRowShowsItsArticleAndClosingItBringsTheListBack() throws IOException {
        open(GDR);
        // Row 2 is revisited after row 1, so reopening an already shown article must still land on
        // its page.
        for (int row : new int[]{2, 1, 2}) {
            tapRow(row);
            ViewPager pager = (ViewPager) view(R.id.vpArticle);
            assertEquals(row, pager.getCurrentItem());
            assertEquals(GDR_TITLES[row], ((ChapterPagerAdapter) pager.getAdapter()).getItem(row).getArguments().getString("title"));
            assertTrue(shadowOf(shownArticle()).getLastLoadedUrl().endsWith("/" + GDR_TITLES[row] + ".html"));
            assertEquals(View.GONE, view(R.id.toc_LV).getVisibility());
            assertEquals(View.GONE, view(R.id.my_toolbar_toc).getVisibility());
            // Closing the article must restore the list and toolbar and hide the article layout.
            view(R.id.back_button_frag).performClick();
            assertEquals(View.VISIBLE, view(R.id.toc_LV).getVisibility());
            assertEquals(View.VISIBLE, view(R.id.my_toolbar_toc).getVisibility());
            assertEquals(View.GONE, view(R.id.ArticleLayout).getVisibility());
        }
    }

    @Test
    public void tocBackButtonClosesTheScreen() throws IOException {
        open(GDR);
        view(R.id.back_button_toc).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tocZoomButtonsDriveTheShownArticle() throws IOException {
        open(GDR);
        tapRow(1);
        // One step up from the default gives 110, so a step is 10. Thirty steps down would reach
        // -190, yet the zoom reads 30, so it stops there.
        view(R.id.increase_button).performClick();
        assertEquals(110, shownArticle().getSettings().getTextZoom());
        for (int i = 0; i < 30; i++) view(R.id.decrease_button).performClick();
        assertEquals(30, shownArticle().getSettings().getTextZoom());
        view(R.id.speaker).performClick();
        assertEquals(View.VISIBLE, view(R.id.stop_button).getVisibility());
        // Tapping the speaker creates the engine; stop must hide the button and stop that same
        // instance.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(tts);
        view(R.id.stop_button).performClick();
        assertEquals(View.GONE, view(R.id.stop_button).getVisibility());
        assertTrue(shadowOf(tts).isStopped());
    }

    @Test
    public void articleFragmentShowsTheArticleAsHtmlAndReadsItInFrench() throws IOException {
        open(GDR);
        tapRow(0);
        File html = new File(articles(GDR), GDR_TITLES[0] + ".html");
        // The page is loaded from the generated HTML file in the articles folder.
        assertEquals("file:///" + html.getAbsolutePath(), shadowOf(shownArticle()).getLastLoadedUrl());
        String page = new String(Files.readAllBytes(html.toPath()), "UTF-8");
        // Checks the heading, the author paragraph, the reading time, the image path relative to
        // the articles folder, and two stylesheets at different depths.
        for (String part : new String[]{"<h1>" + GDR_TITLES[0] + "</h1>", "id=\"author\">Julien Barre</p>", "<i>1 minutes de lecture</i>",
                "<img src=\"../images/gdrquaispromene.jpg\">", "href=\"../../../article.css\">", "href=\"../css/mobile.css\">"}) {
            assertTrue(part, page.contains(part));
        }
        // Posting straight on the bus, with no button, checks that the fragment itself listens.
        EventBus.INSTANCE.post(new TextZoomChangedEvent(150));
        assertEquals(150, shownArticle().getSettings().getTextZoom());

        EventBus.INSTANCE.post(new ShowStopButtonEvent());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow never initialises the engine by itself, so onInit is called here; only after
        // it the language is set and text spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.FRANCE, shadowOf(tts).getCurrentLanguage());
        assertTrue(shadowOf(tts).getLastSpokenText().contains("la rive gauche change de visage"));
        EventBus.INSTANCE.post(new HideStopButtonEvent());
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void chaptersFollowTheirOrderAndReadingTimeIsWordsOver200() throws IOException {
        // Builds an issue with no download: toc.json one level above the articles folder and one
        // XML source per chapter.
        File folder = articles("RULES");
        folder.mkdirs();
        String toc = "{\"issueId\":\"RULES\",\"chapters\":[";
        // Written in order 3, 1, 2, so the list must sort by the order field.
        int[] orders = {3, 1, 2};
        for (int order : orders) {
            // Every entry but the first written, order 3, gets a leading comma.
            toc += (order == 3 ? "" : ",") + "{\"order\":" + order + ",\"articles\":[{\"title\":\"Chapitre " + order + "\",\"pageNumber\":" + order + "}]}";
            // new char[n] holds n NUL characters; replacing each with "texte " gives n words, 650
            // for chapter 3.
            String words = new String(new char[order * 200 + 50]).replace("\0", "texte ");
            Files.write(new File(folder, "Chapitre " + order + ".xml").toPath(), ("<article><title>Chapitre " + order + "</title><subtitle>S</subtitle><words>"
                    + (order * 200 + 50) + "</words><text>" + words + "</text><image>photoaaaaaaaaaa</image><image>photobbbbbbbbbb</image></article>").getBytes());
        }
        Files.write(new File(folder.getParentFile(), "toc.json").toPath(), (toc + "]}").getBytes());
        open("RULES");
        ListView list = (ListView) view(R.id.toc_LV);
        for (int i = 0; i < 3; i++) {
            assertEquals("Chapitre " + (i + 1), ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.toc_tv)).getText().toString());
        }
        tapRow(2);
        String page = new String(Files.readAllBytes(new File(folder, "Chapitre 3.html").toPath()), "UTF-8");
        // 650 words / 200 = 3.25, shown as 3 minutes.
        assertTrue(page.contains("<i>3 minutes de lecture</i>"));
        assertTrue(page.contains("<p>texte texte"));
        // Each image name becomes ../images/NAME.jpg, in source order and back to back.
        assertTrue(page.contains("<img src=\"../images/photoaaaaaaaaaa.jpg\"><img src=\"../images/photobbbbbbbbbb.jpg\">"));
    }
}
