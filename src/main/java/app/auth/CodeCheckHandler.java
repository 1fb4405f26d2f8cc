/*
 * Turns the answer of a code check into a callback: a 2xx body gives its organization_name string
 * to succeed, and any other status goes through PressApi.apiError to failed.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** Answer of /v1/code/check: the name of the organisation whose code it is. */
public final class CodeCheckHandler implements PressApi.ResponseHandler {
    public final ResultCallback<? super String, ? super ApiError> completionHandler;

    public CodeCheckHandler(ResultCallback<? super String, ? super ApiError> completionHandler) {
        this.completionHandler = completionHandler;
    }

    @Override
    public void handle(int status, String body) {
        if (status >= 200 && status < 300) {
            // A 2xx body that is not a JSON object, or has no string organization_name, throws
            // here and reaches neither callback.
            completionHandler.succeed(new Gson().fromJson(body, JsonObject.class).get("organization_name").getAsString());
        } else {
            completionHandler.failed(PressApi.apiError(status, body));
        }
    }
}
