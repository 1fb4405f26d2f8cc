/*
 * Gates calls to a remote HTTP API behind a fixed key list and forwards them to
 * PressApi.Companion. activate must run first: it sets the shared activated flag and initializes
 * PressApi only for a listed key. checkCode needs that flag and PressApi readiness, then posts
 * organization and code as a form to /v1/code/check and returns its result asynchronously through
 * CodeCheckHandler. Token, analytics and key validation go straight to PressApi.
 */
package app.auth;

import android.content.Context;

import app.res.ResourceIds;

import java.io.PrintStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class Sdk {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by all callers; it stays false until activate sees a listed key, and any later
     * activate with an unlisted key sets it back to false.
     */
    public static boolean activated;
    /**
     * Holds the last token passed to setToken; it starts empty.
     */
    public static String token = "";

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final void activate(String origin, String key, Context context) {
            boolean knownKey;
            // Each null argument is rejected by the Kotlin null check, which throws before the
            // throw null that follows is reached.
            if (origin == null) {
                Intrinsics.checkParameterIsNotNull(origin, "origin");
                throw null;
            } else if (key == null) {
                Intrinsics.checkParameterIsNotNull(key, "key");
                throw null;
            } else if (context != null) {
                // Only the bundled API keys activate the SDK.
                switch (key) {
                    case "YOUR_API_KEY_1":
                    case "YOUR_API_KEY_2":
                    case "YOUR_API_KEY_3":
                    case "YOUR_API_KEY_4":
                    case "YOUR_API_KEY_5":
                    case "YOUR_API_KEY_6":
                    case "YOUR_API_KEY_7":
                        knownKey = true;
                        break;
                    default:
                        knownKey = false;
                        break;
                }
                // This is assigned on every call, so activating again with an unknown key turns an
                // activated SDK off; PressApi is initialized only on success.
                Sdk.activated = knownKey;
                if (Sdk.activated) {
                    PressApi.Companion.initialize(origin, key, context);
                }
            } else {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
        }

        public final void checkCode(String organization, String code, ResultCallback<? super String, ? super ApiError> completionHandler) {
            if (organization == null) {
                Intrinsics.checkParameterIsNotNull(organization, "organization");
                throw null;
            } else if (code == null) {
                Intrinsics.checkParameterIsNotNull(code, "code");
                throw null;
            } else if (completionHandler == null) {
                Intrinsics.checkParameterIsNotNull(completionHandler, "completionHandler");
                throw null;
            } else if (ensureActivated(completionHandler)) {
                // The handler is also passed to isReady; when isReady returns false, no request is
                // built or sent.
                if (PressApi.Companion.isReady(completionHandler)) {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    formBuilder.add("organization", organization);
                    formBuilder.add("code", code);
                    FormBody formBody = formBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder().url(PressApi.baseUrl + "/v1/code/check");
                    requestBuilder.addHeader("Origin", PressApi.origin);
                    requestBuilder.addHeader("API-Key", PressApi.apiKey);
                    requestBuilder.post(formBody);
                    Request request = requestBuilder.build();
                    OkHttpClient client = PressApi.client;
                    CodeCheckHandler handler = new CodeCheckHandler(completionHandler);
                    Call call = client.newCall(request);
                    PressApi.Companion.RequestCallback callback = new PressApi.Companion.RequestCallback(handler);
                    // enqueue returns at once, and OkHttp delivers the response to RequestCallback
                    // on its own worker thread, not the calling thread.
                    call.enqueue(callback);
                }
            }
        }

        /**
         * Returns true when activated. Otherwise it sends resultCallback an ApiError with code
         * "0", the MissingAPIKey error code and status notActivated, then returns false so the
         * caller stops.
         */
        public final <T> boolean ensureActivated(ResultCallback<? super T, ? super ApiError> resultCallback) {
            if (Sdk.activated) {
                return true;
            }
            ApiError apiError = new ApiError("0", ResourceIds.MissingAPIKey);
            apiError.setStatus(ActivationStatus.notActivated);
            resultCallback.failed(apiError);
            return false;
        }

        public final void setToken(String token) {
            if (token != null) {
                // The token is saved here and handed to PressApi, and neither step checks
                // activation, so a token can be set before activate.
                Sdk.token = token;
                PressApi.Companion.setToken(token);
                PrintStream out = System.out;
                return;
            }
            Intrinsics.checkParameterIsNotNull(token, "token");
            throw null;
        }

        public final void trackAnalytic(String analytic) {
            if (analytic != null) {
                // Forwarded to PressApi without checking the activated flag.
                PressApi.Companion.trackAnalytic(analytic);
            } else {
                Intrinsics.checkParameterIsNotNull(analytic, "analytic");
                throw null;
            }
        }

        public final void validateKey(String key, Context contextFrom, ResultCallback<? super Boolean, ? super ApiError> completionHandler) {
            if (key == null) {
                Intrinsics.checkParameterIsNotNull(key, "key");
                throw null;
            } else if (contextFrom == null) {
                Intrinsics.checkParameterIsNotNull(contextFrom, "contextFrom");
                throw null;
            } else if (completionHandler != null) {
                // Unlike checkCode, this skips ensureActivated, so a key can be validated before
                // activate; PressApi.validateKey takes the handler before the context.
                PressApi.Companion.validateKey(key, completionHandler, contextFrom);
            } else {
                Intrinsics.checkParameterIsNotNull(completionHandler, "completionHandler");
                throw null;
            }
        }
    }
}
