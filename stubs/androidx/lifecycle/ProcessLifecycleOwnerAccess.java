package androidx.lifecycle;

import access.PrivateFields;

/** Stands in for the access R8 widened on lifecycle-process's ProcessLifecycleOwner, whose delayed pause runnable was merged into
 * TaskRunnable: the private started and resumed counters, the pause-sent and stop-sent flags and the registry. */
public final class ProcessLifecycleOwnerAccess {
    private ProcessLifecycleOwnerAccess() {
    }

    public static int startedCounter(ProcessLifecycleOwner owner) {
        return (Integer) read(owner, "startedCounter");
    }

    public static int resumedCounter(ProcessLifecycleOwner owner) {
        return (Integer) read(owner, "resumedCounter");
    }

    public static boolean pauseSent(ProcessLifecycleOwner owner) {
        return (Boolean) read(owner, "pauseSent");
    }

    public static void setPauseSent(ProcessLifecycleOwner owner, boolean value) {
        write(owner, "pauseSent", value);
    }

    public static void setStopSent(ProcessLifecycleOwner owner, boolean value) {
        write(owner, "stopSent", value);
    }

    public static LifecycleRegistry registry(ProcessLifecycleOwner owner) {
        return (LifecycleRegistry) read(owner, "registry");
    }

    private static Object read(ProcessLifecycleOwner owner, String name) {
        return PrivateFields.read(ProcessLifecycleOwner.class, owner, name);
    }

    private static void write(ProcessLifecycleOwner owner, String name, Object value) {
        PrivateFields.write(ProcessLifecycleOwner.class, owner, name, value);
    }
}
