/*
 * Checks that, with the app's own key and no activation, submitting name, email and code with the
 * accept button id through CodeActivityTest.answer leaves the code screen open with the missing
 * API key message and no progress shown, and that Sdk's code check answers notActivated with
 * MissingAPIKey.
 */
package com.jaltabex.salonpresse.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jaltabex.salonpresse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.auth.ActivationStatus;
import app.auth.ApiError;
import app.auth.Sdk;
import app.res.ResourceIds;

/** The app as shipped (DPApp's own key, no activation of the test's). */
@RunWith(RobolectricTestRunner.class)
public class NotActivatedTest {

    @Test
    public void theShippedAppAnswersMissingApiKey() {
        CodeActivity activity = CodeActivityTest.answer("Jeanne", "jeanne@example.org", "482913", R.id.btn_accept);
        // Runs the tasks waiting on the main looper, so that a result delivered on the main thread
        // has reached the views before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.invalid_code).getVisibility());
        assertEquals("Clé d'API manquante ou invalide", ((TextView) activity.findViewById(R.id.invalid_code)).getText().toString());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        assertFalse(activity.isFinishing());

        AtomicReference<Object> answer = new AtomicReference<>();
        // The cast below expects the value held in answer after this call to be an ApiError; any
        // other value fails the test with a ClassCastException.
        Sdk.Companion.checkCode("Jeanne", "482913", CodeActivityTest.keep(answer));
        ApiError error = (ApiError) answer.get();
        assertEquals(ActivationStatus.notActivated, error.status);
        assertEquals(ResourceIds.MissingAPIKey, error.errorCode);
    }
}
