/*
 * Builds analytics events as JSON maps, keyed in insertion order, and hands them to
 * Sdk.Companion.trackAnalytic. identify stores the user key in static state that every later event
 * reads, so anything sent before it carries no key. identify itself sends no event name or
 * properties.
 */
package app.tracking.events;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import app.auth.Sdk;

/** Screen and user events, sent as JSON through the SDK's analytics. */
public final class EventTracker {
    public static String userKey;

    public static void identify(String userKey) {
        EventTracker.userKey = userKey;
        send("identify", null, null);
    }

    public static void track(String event) {
        send("track", event, null);
    }

    public static void trackWithProperties(String event, Map<String, String> properties) {
        send("track", event, properties);
    }

    private static void send(String type, String event, Map<String, String> properties) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("type", type);
        json.put("event", event);
        json.put("user_key", userKey);
        json.put("properties", properties);
        Sdk.Companion.trackAnalytic(new Gson().toJson(json));
    }
}
