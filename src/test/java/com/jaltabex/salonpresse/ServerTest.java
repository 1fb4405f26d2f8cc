package com.jaltabex.salonpresse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.auth.Sdk;
import presskit.stub.PressApiServer;

/** Runs each test against a fresh stub API server, with the SDK activated by the test's own key. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected PressApiServer server;

    @Before
    public void startServer() {
        // Port 0 lets the system pick a free port.
        server = PressApiServer.start(0);
        // Points the app's API calls at this stub server.
        System.setProperty("presskit.api", server.url());
        // Activated again before each test, with this key.
        Sdk.Companion.activate("PR", "YOUR_API_KEY_1", RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (answers arrive on OkHttp threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        // Gives the condition 10 s before the test fails.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                // Leaves other threads time to post their answers before the next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
