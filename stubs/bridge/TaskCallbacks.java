package bridge;

import com.google.android.gms.tasks.Task;

/** Stands in for the Cast SDK's private task-result forwarder (not rebuilt): a forwarded result goes nowhere. */
public class TaskCallbacks {
    public static void forwardResult(TaskCallbacks callbacks, String method, Task<?> task) {
    }
}
