package com.jaltabex.salonpresse.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jaltabex.salonpresse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.auth.ActivationStatus;
import app.auth.ApiError;
import app.auth.PressApi;
import app.auth.Sdk;
import app.res.ResourceIds;

/** The app as shipped (DPApp's own key, no activation of the test's) and the mapping of the API's errors. */
@RunWith(RobolectricTestRunner.class)
public class NotActivatedTest {

    @Test
    public void theShippedAppAnswersMissingApiKey() {
        CodeActivity activity = CodeActivityTest.answer("Jeanne", "jeanne@example.org", "482913", R.id.btn_accept);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.invalid_code).getVisibility());
        assertEquals("Clé d'API manquante ou invalide", ((TextView) activity.findViewById(R.id.invalid_code)).getText().toString());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        assertFalse(activity.isFinishing());

        AtomicReference<Object> answer = new AtomicReference<>();
        Sdk.Companion.checkCode("Jeanne", "482913", CodeActivityTest.keep(answer));
        ApiError error = (ApiError) answer.get();
        assertEquals(ActivationStatus.notActivated, error.status);
        assertEquals(ResourceIds.MissingAPIKey, error.errorCode);
    }

    @Test
    public void eachErrorTheServerNamesMapsToItsString() {
        Application app = RuntimeEnvironment.getApplication();
        for (ActivationStatus status : ActivationStatus.values()) {
            ApiError error = PressApi.apiError(403, "{\"error\": \"" + status.name() + "\"}");
            assertEquals("403", error.code);
            assertEquals(status, error.status);
            assertFalse(app.getString(error.errorCode).isEmpty());
        }
        assertEquals(ResourceIds.MissingAPIKey, PressApi.apiError(403, "{\"error\": \"notActivated\"}").errorCode);
        assertEquals(ResourceIds.AvailableForPurchase, PressApi.apiError(403, "{\"error\": \"canBuy\"}").errorCode);
        assertEquals(ResourceIds.ProofOfPaymentMissing, PressApi.apiError(412, "{\"error\": \"receiptMissing\"}").errorCode);
        assertEquals(ResourceIds.ProcessingError, PressApi.apiError(500, "{\"error\": \"processingFailed\"}").errorCode);
        assertEquals(ResourceIds.EmailAlreadyExists, PressApi.apiError(409, "{\"error\": \"emailAlreadyExists\"}").errorCode);
        assertEquals(ResourceIds.APIError, PressApi.apiError(500, "{\"error\": \"apiError\"}").errorCode);
        for (String body : new String[]{"", "<html>Bad gateway</html>", "{\"error\": \"teapot\"}"}) {
            ApiError error = PressApi.apiError(502, body);
            assertEquals(ActivationStatus.unknown, error.status);
            assertEquals(ResourceIds.Unknown, error.errorCode);
        }
    }
}
