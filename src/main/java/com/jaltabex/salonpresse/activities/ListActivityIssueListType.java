/*
 * Gson type token for a list of Document, used when decoding JSON.
 */
package com.jaltabex.salonpresse.activities;

import java.util.List;

import com.google.gson.reflect.TypeToken;
import app.auth.Document;

public final class ListActivityIssueListType extends TypeToken<List<? extends Document>> {
}
