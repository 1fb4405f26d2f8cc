/*
 * Only declares five worker states; nothing here moves between them.
 */
package app.worker;

public final class WorkerScheduler {
    public enum State {
        PARKING,
        BLOCKING,
        CPU_ACQUIRED,
        RETIRING,
        TERMINATED
    }
}
