/*
 * Holds a user's details as filled by Gson; each field is bound to the snake_case JSON key in its
 * annotation (accessToken reads token) and stays empty until filled.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

public final class UserProfile {
    @SerializedName("token")
    public String accessToken = "";
    @SerializedName("email")
    public String email = "";
    @SerializedName("first_name")
    public String firstName = "";
    @SerializedName("last_name")
    public String lastName = "";
    @SerializedName("login")
    public String login = "";
    @SerializedName("organization")
    public String organization = "";
    @SerializedName("user_key")
    public String userKey = "";
}
