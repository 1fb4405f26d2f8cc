/*
 * Tests the sign-up screen. Typing name, mail and a six-digit code opens the terms screen for a
 * result, and its accept or decline answer is handed back to CodeActivity, which then signs up or,
 * for an email that already has an account, signs in against the stub server. Outcomes are checked
 * through the finishing activity and home intent, the error text, the Session singleton, the SDK
 * token, rows in the users database and the analytics lines the server recorded. checkCode is also
 * called straight through the SDK with a callback that stores either its result or its error.
 */
package com.jaltabex.salonpresse.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltabex.salonpresse.R;
import com.jaltabex.salonpresse.ServerTest;
import com.jaltabex.salonpresse.utils.prefs.Session;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.auth.ActivationStatus;
import app.auth.ApiError;
import app.auth.ResultCallback;
import app.auth.Sdk;
import app.auth.UsersDatabaseHelper;
import app.res.ResourceIds;

public class CodeActivityTest extends ServerTest {

    /** Types name, mail and code (the 6th digit asks for the terms). */
    static CodeActivity type(String name, String mail, String code) {
        // setupActivity runs the lifecycle through resume; the pin is filled last, after name and
        // mail are in place.
        CodeActivity activity = Robolectric.setupActivity(CodeActivity.class);
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_mail)).setText(mail);
        ((EditText) activity.findViewById(R.id.et_pin)).setText(code);
        return activity;
    }

    /** Answers the terms screen with one of its buttons and hands its result back. */
    static CodeActivity answer(String name, String mail, String code, int button) {
        CodeActivity activity = type(name, mail, code);
        IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Intent terms = asked.intent;
        // The terms screen must be asked for with request code 20.
        assertEquals(20, asked.requestCode);
        assertEquals(CgvActivity.class.getName(), terms.getComponent().getClassName());
        // All three extras in one string, so a failing assert shows them together.
        assertEquals(code + " " + name + " " + mail,
                terms.getStringExtra("code") + " " + terms.getStringExtra("organisation") + " " + terms.getStringExtra("email"));
        // The terms screen is built from the very intent sent, so it sees the same extras.
        Activity cgv = Robolectric.buildActivity(CgvActivity.class, terms).setup().get();
        cgv.findViewById(button).performClick();
        assertTrue(cgv.isFinishing());
        // Robolectric does not pass results between activities, so the finished screen's code and
        // data are handed back by hand.
        shadowOf(activity).receiveResult(terms, shadowOf(cgv).getResultCode(), shadowOf(cgv).getResultIntent());
        return activity;
    }

    private static String shownError(CodeActivity activity) {
        // Waits for the error to show, then checks the screen stays open with its progress hidden.
        idleUntil(() -> activity.findViewById(R.id.invalid_code).getVisibility() == View.VISIBLE);
        assertFalse(activity.isFinishing());
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
        return ((TextView) activity.findViewById(R.id.invalid_code)).getText().toString();
    }

    private static void assertOpensHome(CodeActivity activity) {
        idleUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static int usersWithEmail(String email) {
        SQLiteDatabase db = new UsersDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // Both database and cursor close on exit. Every matching row must carry the current
        // session's user key and token, and the row count is returned so a duplicate account shows
        // up.
        try (db; Cursor c = db.rawQuery("SELECT organization, login, user_key, token FROM UsersTable WHERE email = ?", new String[]{email})) {
            while (c.moveToNext()) {
                assertEquals("Salon Presse Lyon", c.getString(0));
                assertEquals("Jeanne", c.getString(1));
                assertEquals(Session.INSTANCE.getUserKey(), c.getString(2));
                assertEquals(Session.INSTANCE.getToken(), c.getString(3));
            }
            return c.getCount();
        }
    }

    @Test
    public void signUpThroughTheTermsKeepsTheSessionAndOpensTheHome() {
        CodeActivity activity = answer("Jeanne", "jeanne@example.org", "482913", R.id.btn_accept);
        assertOpensHome(activity);
        Session session = Session.INSTANCE;
        // The server issues 48-character tokens.
        assertEquals(48, session.getToken().length());
        // The session token is also handed to the SDK.
        assertEquals(session.getToken(), Sdk.token);
        // The organisation name comes from the server, not from what was typed.
        assertEquals("Salon Presse Lyon", session.getOrganization());
        assertEquals("jeanne@example.org", session.getEmail());
        assertEquals("Jeanne", session.getLogin());
        assertEquals("482913", session.getCode());
        assertEquals(1, usersWithEmail("jeanne@example.org"));

        String key = session.getUserKey();
        // Analytics are sent on other threads, so the test waits for at least four lines: the
        // view, identify, sign-up and lead.
        idleUntil(() -> server.analytics().size() >= 4);
        String sent = String.join("\n", server.analytics());
        assertTrue(sent, sent.contains("{\"type\":\"track\",\"event\":\"View_Access_Code\""));
        assertTrue(sent, sent.contains("{\"type\":\"identify\",\"user_key\":\"" + key + "\"}"));
        assertTrue(sent, sent.contains("{\"type\":\"track\",\"event\":\"Sign_Up\",\"user_key\":\"" + key + "\""));
        assertTrue(sent, sent.contains("{\"lead\":[{\"lead_email\":\"jeanne@example.org\",\"organization_login\":\"Jeanne\","
                + "\"organization_name\":\"Salon Presse Lyon\",\"origin\":\"Salon presse\",\"os\":\"Android\"}]}"));
    }

    @Test
    public void anEmailWithAnAccountSignsInInstead() {
        assertOpensHome(answer("Jeanne", "jeanne@example.org", "482913", R.id.btn_accept));
        String firstToken = Session.INSTANCE.getToken();

        // 409, then the sign-in with another organisation's code is refused
        assertEquals("Code invalide", shownError(answer("Jeanne", "jeanne@example.org", "730615", R.id.btn_accept)));

        assertOpensHome(answer("Jeanne", "jeanne@example.org", "482913", R.id.btn_accept));
        // Signing in gives a fresh token yet keeps a single stored row.
        assertNotEquals(firstToken, Session.INSTANCE.getToken());
        assertEquals(1, usersWithEmail("jeanne@example.org"));
        idleUntil(() -> server.analytics().stream().anyMatch(s -> s.contains("\"event\":\"Sign_In\"")));
    }

    @Test
    public void aWrongCodeShowsTheErrorOfItsStatus() {
        assertEquals("Code invalide", shownError(answer("Jeanne", "jeanne@example.org", "111111", R.id.btn_accept)));
    }

    @Test
    public void anInvalidEmailOrDeclinedTermsStopTheSignUp() {
        // An invalid mail stops before the terms screen and shows a toast instead.
        CodeActivity activity = type("Jeanne", "jeanne@", "482913");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Mail non valid", ShadowToast.getTextOfLatestToast());

        assertEquals("Vous devez accepter les conditions générales",
                shownError(answer("Jeanne", "jeanne@example.org", "482913", R.id.btn_decline)));
        // Declined terms send no lead.
        assertTrue(server.analytics().stream().noneMatch(s -> s.contains("lead")));
    }

    @Test
    public void checkCodeNamesTheOrganisationOrFailsWithTheMappedStatus() {
        AtomicReference<Object> right = new AtomicReference<>();
        AtomicReference<Object> wrong = new AtomicReference<>();
        // Both calls run at once; the wait ends only when both callbacks have answered.
        Sdk.Companion.checkCode("Jeanne", "730615", keep(right));
        Sdk.Companion.checkCode("Jeanne", "000000", keep(wrong));
        idleUntil(() -> right.get() != null && wrong.get() != null);
        assertEquals("Médiathèque de Grenoble", right.get());
        ApiError error = (ApiError) wrong.get();
        // A 403 maps to the invalid-code status and its resource id.
        assertEquals("403", error.code);
        assertEquals(ActivationStatus.codeInvalid, error.status);
        assertEquals(ResourceIds.CodeInvalid, error.errorCode);
    }

    /**
     * Success and failure land in the same reference, so the test tells them apart by the stored
     * type.
     */
    static ResultCallback<String, ApiError> keep(AtomicReference<Object> answer) {
        return new ResultCallback<String, ApiError>() {
            @Override
            public void succeed(String result) {
                answer.set(result);
            }

            @Override
            public void failed(ApiError error) {
                answer.set(error);
            }
        };
    }
}
