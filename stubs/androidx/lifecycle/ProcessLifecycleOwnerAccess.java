package androidx.lifecycle;

import java.lang.reflect.Field;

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

    private static Field field(String name) throws NoSuchFieldException {
        Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object read(ProcessLifecycleOwner owner, String name) {
        try {
            return field(name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(ProcessLifecycleOwner owner, String name, Object value) {
        try {
            field(name).set(owner, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
