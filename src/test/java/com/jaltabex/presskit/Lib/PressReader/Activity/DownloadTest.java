/*
 * Robolectric tests of the download flow against the stub server from ServerTest. Each test writes
 * the meta.json an issue's folder starts from and opens DownloadActivity with its key. It then
 * builds the ServiceDownloader the activity asked to start and runs it until it stops itself.
 * Finally it checks the files left in downloads/<key> and the ReadActivity intent the activity
 * sends before finishing. The tests cover a full download, an issue without articles, an issue
 * already on disk, an unknown key, a 404, an unreachable server and leaving the screen
 * mid-download.
 */
package com.jaltabex.presskit.Lib.PressReader.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import com.jaltabex.presskit.Lib.Network.ServiceDownloader;
import com.jaltabex.salonpresse.R;
import com.jaltabex.salonpresse.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;
import lib.reader.core.base.events.bus.DownloadStateEvent;
import lib.reader.core.base.events.bus.EventBus;

public class DownloadTest extends ServerTest {
    /** Writes the meta.json the read request leaves for an issue, its files pointing at the stub server. */
    private File meta(String key, boolean articles) throws IOException {
        // Both file URLs live under the issue's path on the stub server; without articles the
        // field is empty.
        String base = server.url() + "/v1/issue/" + key;
        return meta(key, base + "/data.pdf", articles ? base + "/articles.zip" : "");
    }

    private static File meta(String key, String pdf, String articles) throws IOException {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads/" + key);
        folder.mkdirs();
        // The JSON carries the key, name, number and the two file URLs; an empty articles field
        // means the issue has none.
        Files.writeString(new File(folder, "meta.json").toPath(), "{\"key\":\"" + key + "\",\"name\":\"N\",\"number\":\"1\",\"pdf\":\""
                + pdf + "\",\"articles\":\"" + articles + "\"}");
        return folder;
    }

    private static ActivityController<DownloadActivity> screen(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class).putExtra("key", key);
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(DownloadActivity.class, intent).setup();
    }

    private static DownloadActivity open(String key) {
        return screen(key).get();
    }

    /** The service DownloadActivity started (Robolectric does not run it by itself). */
    private static ServiceController<ServiceDownloader> service(String key) {
        // Takes the start request off the recorded queue, so each call sees the next one.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ServiceDownloader.class.getName(), start.getComponent().getClassName());
        assertEquals(key, start.getStringExtra("key"));
        return Robolectric.buildService(ServiceDownloader.class, start).create();
    }

    /** Runs the service until its executor stops it. */
    private static void run(ServiceController<ServiceDownloader> service) {
        // startCommand with flags 0 and start id 1 runs onStartCommand; the wait then lasts until
        // the service has called stopSelf.
        service.startCommand(0, 1);
        idleUntil(() -> shadowOf(service.get()).isStoppedBySelf());
    }

    private static Intent readerStartedBy(DownloadActivity activity) {
        // The reader is started asynchronously, so the test waits until an intent is queued before
        // taking it.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // The downloaded extra must be true, and the download screen must be finishing once the
        // reader is on its way.
        assertTrue(read.getBooleanExtra("downloaded", false));
        assertTrue(activity.isFinishing());
        return read;
    }

    @Test
    public void serviceDownloadsPdfAndZipThenTheReaderOpens() throws IOException {
        File folder = meta("GDR-2026-12", true);
        DownloadActivity activity = open("GDR-2026-12");
        ServiceController<ServiceDownloader> service = service("GDR-2026-12");
        List<Boolean> bothDoneAtOpen = new CopyOnWriteArrayList<>();
        // Every state event records whether both files were done at that moment; a false entry
        // means an event came while one file was still missing.
        Disposable done = EventBus.INSTANCE.subscribe(DownloadStateEvent.class)
                .subscribe(e -> bothDoneAtOpen.add(service.get().isPdfDownloaded() && service.get().isZipDownloaded()));
        try {
            run(service);
        } finally {
            // The bus is app-wide, so the subscription is dropped even when the run fails.
            done.dispose();
        }
        assertTrue(new File(folder, "data.pdf").length() > 0);
        assertTrue(new File(folder, "GDR-2026-12.zip").length() > 0);
        assertFalse("the reader opens once both files are there", bothDoneAtOpen.contains(false));
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.Progressbardownload)).getProgress());
        Intent read = readerStartedBy(activity);
        assertEquals("GDR-2026-12", read.getStringExtra("key"));
        assertTrue(read.getBooleanExtra("gotArticle", false));
    }

    @Test
    public void issueWithoutArticlesOpensAfterItsPdfAlone() throws IOException {
        File folder = meta("LCM-2026-10", false);
        DownloadActivity activity = open("LCM-2026-10");
        run(service("LCM-2026-10"));
        assertTrue(new File(folder, "data.pdf").length() > 0);
        assertFalse(new File(folder, "LCM-2026-10.zip").exists());
        // The default of true makes a missing extra fail, just as a true one would.
        assertFalse(readerStartedBy(activity).getBooleanExtra("gotArticle", true));
    }

    @Test
    public void downloadedIssueOpensAtOnceWithArticlesFromMeta() throws IOException {
        File folder = meta("GDR-2026-12", true);
        // A one-byte data.pdf already present counts as downloaded. The reader opens at once,
        // gotArticle comes from meta's articles field, and no service is started.
        Files.write(new File(folder, "data.pdf").toPath(), new byte[]{1});
        DownloadActivity activity = open("GDR-2026-12");
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.Progressbardownload)).getProgress());
        assertTrue(readerStartedBy(activity).getBooleanExtra("gotArticle", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void unknownKeyToastsAndARefusedPdfIsDeletedAlone() throws IOException {
        DownloadActivity unknown = open("XYZ-0000-00");
        // A key with no meta.json in its folder ends in a toast and a finishing screen.
        idleUntil(() -> "Numéro introuvable".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(unknown.isFinishing());

        // the server has no such issue: 404 on data.pdf, while the articles zip comes whole
        File folder = meta("NOPE-2026-01", server.url() + "/v1/issue/NOPE-2026-01/data.pdf", server.url() + "/v1/issue/GDR-2026-12/articles.zip");
        open("NOPE-2026-01");
        run(service("NOPE-2026-01"));
        // A refused PDF leaves no data.pdf behind. meta.json stays, and so does the zip fetched
        // from another issue's URL under this key's name.
        assertFalse(new File(folder, "data.pdf").exists());
        assertTrue(new File(folder, "meta.json").exists());
        assertTrue(new File(folder, "NOPE-2026-01.zip").length() > 0);
    }

    @Test
    public void unreachableServerEndsTheDownloadLikeARefusedFile() throws IOException {
        int closedPort;
        // Port 0 lets the system pick a free port; once the socket closes nothing listens there,
        // so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        meta("LCM-2026-10", "http://127.0.0.1:" + closedPort + "/data.pdf", "");
        DownloadActivity activity = open("LCM-2026-10");
        run(service("LCM-2026-10"));
        // The reader still opens after the failed download.
        readerStartedBy(activity);
    }

    @Test
    public void leavingTheScreenMidDownloadRestartsTheDownloadOnReturn() throws IOException {
        meta("GDR-2026-12", true);
        ActivityController<DownloadActivity> screen = screen("GDR-2026-12");
        // Leaving and returning through pause, stop, restart, start and resume must produce two
        // start requests, each carrying the key.
        screen.pause().stop();
        screen.restart().start().resume();
        for (int start = 0; start < 2; start++) {
            assertEquals("GDR-2026-12", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("key"));
        }
    }
}
