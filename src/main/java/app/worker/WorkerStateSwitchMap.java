package app.worker;

public final class WorkerStateSwitchMap {
    public static final int[] $SwitchMap$app$worker$WorkerScheduler$State = new int[WorkerScheduler.State.values().length];

    static {
        $SwitchMap$app$worker$WorkerScheduler$State[WorkerScheduler.State.PARKING.ordinal()] = 1;
        $SwitchMap$app$worker$WorkerScheduler$State[WorkerScheduler.State.BLOCKING.ordinal()] = 2;
        $SwitchMap$app$worker$WorkerScheduler$State[WorkerScheduler.State.CPU_ACQUIRED.ordinal()] = 3;
        $SwitchMap$app$worker$WorkerScheduler$State[WorkerScheduler.State.RETIRING.ordinal()] = 4;
        $SwitchMap$app$worker$WorkerScheduler$State[WorkerScheduler.State.TERMINATED.ordinal()] = 5;
    }
}
