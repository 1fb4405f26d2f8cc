/*
 * Exercises the catalogue screens (home carousel, all-titles grid and issue details) against the
 * stub server. Tests sign in by posting the sign-up form and handing the returned token to the
 * SDK, then open activities with issue JSON in the Extra.MAG extra and follow the intents they
 * start, reading the key back out of that same extra. Network answers arrive on other threads and
 * are awaited with idleUntil, while animations are advanced by idleFor. The last test covers a
 * refused token and an SDK activated with another key.
 */
package com.jaltabex.salonpresse.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaltabex.presskit.Lib.PressReader.Activity.DownloadActivity;
import com.jaltabex.salonpresse.R;
import com.jaltabex.salonpresse.ServerTest;
import com.jaltabex.salonpresse.utils.CurvedSidesButton;
import com.jaltabex.salonpresse.utils.Extra;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import app.auth.Document;
import app.auth.Sdk;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CatalogueTest extends ServerTest {
    /**
     * One issue, used alone by the details tests and as the first element of ISSUES.
     */
    private static final String GDR = "{\"key\":\"GDR-2026-12\",\"name\":\"La Gazette du Rhône\",\"number\":\"412\",\"description\":\"Le mensuel\"}";
    /**
     * ISSUES has no closing bracket, so the grid test can append more entries; every user adds the
     * "]".
     */
    private static final String ISSUES = "[" + GDR + ",{\"key\":\"EDA-2026-11\",\"name\":\"L'Écho des Alpes\",\"number\":\"87\"},"
            + "{\"key\":\"LCM-2026-10\",\"name\":\"Le Courrier Maritime\",\"number\":\"19\"}";

    /** Signs a reader up on the stub server and gives the SDK the session's token. */
    private void signIn() throws IOException {
        FormBody form = new FormBody.Builder().add("organization", "Lea").add("email", "lea@example.org").add("code", "482913").build();
        // The response is closed by try-with-resources, so the body is read inside; its JSON must
        // carry a token field.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/v1/signup/code").post(form).build()).execute()) {
            Sdk.Companion.setToken(new Gson().fromJson(r.body().string(), JsonObject.class).get("token").getAsString());
        }
    }

    /** Advances the clock in frame-sized steps, so that chained animations go on. */
    private static void idleFor(long ms) {
        // Steps of 10 ms; a length that is not a multiple of 10 rounds up, so idleFor(15) advances
        // 20 ms.
        for (long t = 0; t < ms; t += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private static String key(Intent intent) {
        // The extra holds a Document as JSON; only its key is compared.
        return new Gson().fromJson(intent.getStringExtra(Extra.MAG), Document.class).key;
    }

    private static <T extends Activity> T open(Class<T> type, String mag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(Extra.MAG, mag);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void homeCarouselShowsCoversAndOpensDetailsAndAllTitles() throws IOException {
        signIn();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        ViewPager carousel = home.findViewById(R.id.carousel);
        // The carousel fills only once the server's answer comes back, so the test waits for an
        // adapter and a first page.
        idleUntil(() -> carousel.getAdapter() != null && carousel.getChildCount() > 0);
        assertEquals(3, carousel.getAdapter().getCount());
        View page = carousel.getChildAt(0);
        ImageView cover = page.findViewById(R.id.cover);
        // A rounded drawable means the cover image arrived and was rounded.
        idleUntil(() -> cover.getDrawable() instanceof RoundedBitmapDrawable);

        page.performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("GDR-2026-12", key(details));

        home.findViewById(R.id.btn_all_titles).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
        // The all-titles intent carries every issue as a JSON array.
        assertEquals(3, new Gson().fromJson(list.getStringExtra(Extra.MAG), Document[].class).length);
    }

    @Test
    public void allTitlesGridOpensDetailsOnceScrollsUpAndGoesBack() {
        StringBuilder many = new StringBuilder(ISSUES);
        // substring(1) drops the opening bracket, so each pass adds three objects after a comma: 1
        // + 9 copies give 30 items, matching the count checked below.
        for (int i = 0; i < 9; i++) many.append(',').append(ISSUES.substring(1));
        ShadowChoreographer.setPaused(true); // frames only as the clock goes: the background floats forever
        ListActivity list = open(ListActivity.class, many + "]");
        RecyclerView grid = list.findViewById(R.id.recycler_view);
        idleFor(100);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(30, grid.getAdapter().getItemCount());
        // Child 1 is the second issue of the first copy.
        View item = grid.getChildAt(1);
        assertEquals("L'Écho des Alpes", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Nº87", ((TextView) item.findViewById(R.id.tv_num)).getText().toString());

        item.performClick();
        idleFor(30);
        grid.getChildAt(2).performClick(); // a second tap while the first opens, here on the next cover
        idleFor(500);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // Only the first tapped item opens, with its own key.
        assertEquals("EDA-2026-11", key(details));
        // The second tap, made while the first was opening, starts nothing.
        assertNull("one details screen at a time", shadowOf(list).getNextStartedActivity());

        grid.scrollToPosition(29);
        idleFor(100);
        assertTrue(((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        list.findViewById(R.id.top).performClick();
        // Three seconds lets the scroll back to the top finish.
        idleFor(3000);
        assertEquals(0, ((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition());

        list.findViewById(R.id.btn_back).performClick();
        idleFor(10);
        assertTrue(list.isFinishing());
    }

    @Test
    public void detailsShowsTheIssueAndReadWritesMetaThenOpensTheDownload() throws IOException {
        signIn();
        DetailsActivity details = open(DetailsActivity.class, GDR);
        assertEquals("La Gazette du Rhône", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Nº412", ((TextView) details.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("Le mensuel", ((TextView) details.findViewById(R.id.tv_description)).getText().toString());
        ImageView cover = details.findViewById(R.id.cover);
        idleUntil(() -> cover.getDrawable() instanceof RoundedBitmapDrawable);

        CurvedSidesButton read = details.findViewById(R.id.btn_read);
        // The button is drawn once on an off-screen 200 by 48 bitmap before its shape is
        // inspected.
        read.draw(new Canvas(Bitmap.createBitmap(200, 48, Bitmap.Config.ARGB_8888)));
        CurvedSidesButton.CurvedSidesShape shape = (CurvedSidesButton.CurvedSidesShape) ((ShapeDrawable) read.getBackground()).getShape();
        assertEquals(0xFF1E88E5, shape.primaryColor);
        assertEquals(0xFF8E24AA, shape.secondaryColor);

        read.performClick();
        // The animation runs first, then the test waits for the server's answer and the started
        // activity.
        idleFor(200);
        idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent download = shadowOf(details).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("GDR-2026-12", download.getStringExtra("key"));
        // Reading writes meta.json under downloads/KEY before DownloadActivity is started.
        File meta = new File(details.getFilesDir(), "downloads/GDR-2026-12/meta.json");
        assertTrue(meta.exists());

        details.findViewById(R.id.btn_close).performClick();
        idleFor(300);
        assertTrue(details.isFinishing());
    }

    @Test
    public void refusedTokenOrInactiveSdkShowTheirMessage() {
        // A token the server refuses; the home screen shows the session message.
        Sdk.Companion.setToken("not-a-session");
        Robolectric.setupActivity(MainActivity.class);
        idleUntil(() -> "Session invalide".equals(ShadowToast.getTextOfLatestToast()));

        DetailsActivity details = open(DetailsActivity.class, GDR);
        ShadowToast.reset();
        details.findViewById(R.id.btn_read).performClick();
        idleFor(200);
        idleUntil(() -> "Session invalide".equals(ShadowToast.getTextOfLatestToast()));
        // Refusal comes before meta.json is written.
        assertFalse(new File(details.getFilesDir(), "downloads/GDR-2026-12/meta.json").exists());

        // Activating with a key other than the one ServerTest uses makes the read button show the
        // API key message and start nothing.
        Sdk.Companion.activate("PR", "YOUR_API_KEY", details);
        details.findViewById(R.id.btn_read).performClick();
        idleFor(200);
        assertEquals("Clé d'API manquante ou invalide", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
