/*
 * Declares an empty generic interface with one type parameter and no methods.
 */
package app.types;

public interface TypeMarker<T> {

}
