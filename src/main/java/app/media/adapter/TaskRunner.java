package app.media.adapter;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import scheduling.RetryCallback;
import scheduling.RetryTask;
import scheduling.TaskQueue;
import store.Scheduler;
import store.ServiceHandle;
import sync.RetryException;
import sync.RetryPolicy;
import tasks.SafeRunnable;
import requests.TaskRequest;

import com.applovin.impl.b0_2;
import com.bridaren.casttotv.model.PhotoModel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

/**
 * mode picks the branch in run() and fixes the types expected in owner, payload and callback.
 */
public final class TaskRunner implements Runnable {
    public final int mode;

    public final Object owner;

    public final Object payload;

    public final Object callback;

    public final int index;

    /**
     * Always builds mode 2, so run() takes the default branch.
     */
    public TaskRunner(b0_2 owner, final SensorEventListener payload, Sensor callback, int index) {
        this.mode = 2;
        this.owner = owner;
        this.payload = payload;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Select the photo at index when nothing is selected yet
                PhotoListAdapter adapter = (PhotoListAdapter) owner;
                // An existing selection is kept; only an empty one is filled.
                if (adapter.selectedPath == null) {
                    List photos = (List) payload;
                    if (!photos.isEmpty()) {
                        // index must be below the list size, or get throws.
                        adapter.selectedPath = ((PhotoModel) photos.get(index)).path;
                    }
                }
                // The callback is optional and runs whether or not a selection was made.
                Function0 onDone = (Function0) callback;
                if (onDone != null) {
                    onDone.invoke();
                }
                break;
            }
            case 1: {
                TaskRequest request = (TaskRequest) payload;
                int attempt = index;
                Runnable onFinished = (Runnable) callback;
                TaskQueue queue = (TaskQueue) owner;
                RetryPolicy retryPolicy = queue.retryPolicy;
                try {
                    ServiceHandle serviceHandle = queue.serviceHandle;
                    // A missing handle throws NullPointerException, which the RetryException
                    // handler does not catch.
                    Objects.requireNonNull(serviceHandle);
                    // Cleanup is submitted before the connectivity check, so it runs on both the
                    // connected and deferred paths.
                    SafeRunnable cleanup = new SafeRunnable(serviceHandle, 18);
                    ((Scheduler) retryPolicy).execute(cleanup);
                    // getActiveNetworkInfo returns null when no network is active, hence the null
                    // check.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) queue.context.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        queue.runTask(request, attempt);
                        return;
                    }
                    // No connection: hand the request to a deferred task
                    RetryTask retryTask = new RetryTask(queue, request, attempt);
                    ((Scheduler) retryPolicy).execute(retryTask);
                } catch (RetryException e) {
                    RetryCallback retryCallback = queue.retryCallback;
                    // A failed attempt is rescheduled with the count raised by one, e.g. attempt 2
                    // becomes 3.
                    attempt++;
                    retryCallback.schedule(request, attempt, false);
                } finally {
                    // Runs on every exit, including the early return after runTask and uncaught
                    // exceptions.
                    onFinished.run();
                }
                break;
            }
            default:
                b0_2.b((b0_2) owner, (SensorEventListener) payload, (Sensor) callback, index);
                break;
        }
    }

    public TaskRunner(Object owner, Object payload, int index, Object callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.callback = callback;
        this.index = index;
    }

}
