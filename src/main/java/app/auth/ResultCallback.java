/*
 * Outcome of an asynchronous call: succeed with a result, or failed with an error.
 */
package app.auth;

public interface ResultCallback<T, E> {
    void succeed(T result);

    void failed(E error);
}
