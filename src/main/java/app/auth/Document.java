/*
 * Holds one document record as filled by Gson, with each field bound to the JSON key in its
 * SerializedName annotation and every field starting as an empty string.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

public final class Document {
    /**
     * The JSON key is id, not the field name.
     */
    @SerializedName("id")
    public String documentId = "";
    @SerializedName("articles")
    public String articles = "";
    @SerializedName("date")
    public final String date;
    @SerializedName("description")
    public final String description;
    @SerializedName("key")
    public String key = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("number")
    public final String number;
    @SerializedName("pdf")
    public String pdf = "";
    @SerializedName("sku")
    public final String sku;

    // Assigned here so the final fields are not compile-time constants and keep deserialized values.
    public Document() {
        date = "";
        description = "";
        number = "";
        sku = "";
    }
}
