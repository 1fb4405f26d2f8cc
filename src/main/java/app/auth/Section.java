/*
 * Names six content sections, declared in lowercase so name() returns lowercase text.
 */
package app.auth;

public enum Section {
    discover,
    catalog,
    purchases,
    discoveries,
    downloaded,
    owned
}
