/*
 * Handles the answer of an issue request. A non-2xx status goes through PressApi.apiError to
 * failed. Otherwise the body is parsed as a Document and stored unchanged as meta.json in
 * downloads/<key> under the app's files directory, and only then is succeed called.
 * PressApi.validateKey checks that same file, so a key counts as known once this has run.
 */
package app.auth;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** Answer of /v1/issue/{key}/read/full: the issue's meta.json, kept for the download. */
public final class IssueSubmitHandler implements PressApi.ResponseHandler {
    public final Context context;
    public final ResultCallback<? super Document, ? super ApiError> completionHandler;

    public IssueSubmitHandler(Context context, ResultCallback<? super Document, ? super ApiError> completionHandler) {
        this.context = context;
        this.completionHandler = completionHandler;
    }

    @Override
    public void handle(int status, String body) {
        if (status < 200 || status >= 300) {
            completionHandler.failed(PressApi.apiError(status, body));
            return;
        }
        Document document = new Gson().fromJson(body, Document.class);
        File folder = new File(context.getFilesDir(), "downloads" + File.separator + document.key);
        folder.mkdirs();
        FilesKt.writeText(new File(folder, "meta.json"), body, Charsets.UTF_8);
        completionHandler.succeed(document);
    }
}
