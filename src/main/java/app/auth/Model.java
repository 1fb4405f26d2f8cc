/*
 * Marker interface that makes implementers Java-serializable without adding any members.
 */
package app.auth;

import java.io.Serializable;

public interface Model extends Serializable {
}
