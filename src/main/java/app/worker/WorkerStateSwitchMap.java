/*
 * Holds a lookup table that turns each WorkerScheduler.State into a small case number, read by
 * indexing with that state's ordinal.
 */
package app.worker;

public final class WorkerStateSwitchMap {
    /**
     * The table is sized by the state count, and any state not assigned below keeps the default
     * value 0.
     */
    public static final int[] STATE_SWITCH_MAP = new int[WorkerScheduler.State.values().length];

    static {
        STATE_SWITCH_MAP[WorkerScheduler.State.PARKING.ordinal()] = 1;
        STATE_SWITCH_MAP[WorkerScheduler.State.BLOCKING.ordinal()] = 2;
        STATE_SWITCH_MAP[WorkerScheduler.State.CPU_ACQUIRED.ordinal()] = 3;
        STATE_SWITCH_MAP[WorkerScheduler.State.RETIRING.ordinal()] = 4;
        STATE_SWITCH_MAP[WorkerScheduler.State.TERMINATED.ordinal()] = 5;
    }
}
