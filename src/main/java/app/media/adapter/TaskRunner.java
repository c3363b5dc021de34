/*
 * Runs one of three jobs chosen by mode. Mode 0 fills the adapter's selected photo from the list
 * at index when none is set, then runs an optional callback. Mode 1 performs an upload pass. It
 * cleans the event store inside the guard's critical section, then uploads right away if a network
 * is connected, or otherwise runs a RetryTask inside the guard. A SynchronizationException
 * reschedules the request with the attempt raised by one. Any other mode passes the sensor
 * arguments to b0_2.b.
 */
package app.media.adapter;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import scheduling.RetryTask;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.UploaderAccess;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;

import com.applovin.impl.b0_2;
import com.bridaren.casttotv.model.PhotoModel;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class TaskRunner implements Runnable {
    public final int mode;

    public final Object owner;

    public final Object payload;

    public final Object callback;

    public final int index;

    /**
     * Fixes mode at 2, so run always takes the default branch for objects built here.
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
                // An existing selection is kept; only a null path is filled in.
                if (adapter.getSelectedPath() == null) {
                    List photos = (List) payload;
                    // The empty check avoids reading from an empty list, but index must still lie
                    // inside the list or get throws IndexOutOfBoundsException.
                    if (!photos.isEmpty()) {
                        adapter.setSelectedPath(((PhotoModel) photos.get(index)).path);
                    }
                }
                Function0 onDone = (Function0) callback;
                // The callback is optional, and a null one is skipped.
                if (onDone != null) {
                    onDone.invoke();
                }
                break;
            }
            case 1: {
                TransportContext request = (TransportContext) payload;
                int attempt = index;
                Runnable onFinished = (Runnable) callback;
                Uploader queue = (Uploader) owner;
                SynchronizationGuard retryPolicy = UploaderAccess.guard(queue);
                try {
                    EventStore serviceHandle = UploaderAccess.eventStore(queue);
                    // A missing handle throws NullPointerException, which the SynchronizationException
                    // handler does not catch.
                    Objects.requireNonNull(serviceHandle);
                    // The cleanup is passed as a method reference so that it runs under the guard
                    // rather than directly.
                    SynchronizationGuard.CriticalSection<Integer> cleanup = serviceHandle::cleanUp;
                    retryPolicy.runCriticalSection(cleanup);
                    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a null active
                    // network is treated as having no connection.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) UploaderAccess.context(queue).getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        UploaderAccess.upload(queue, request, attempt);
                        // The return still runs the finally block, so onFinished runs after a
                        // direct upload too.
                        return;
                    }
                    // No connection: hand the request to a deferred task
                    RetryTask retryTask = new RetryTask(queue, request, attempt);
                    retryPolicy.runCriticalSection(retryTask);
                } catch (SynchronizationException e) {
                    WorkScheduler retryCallback = UploaderAccess.workScheduler(queue);
                    // For example, a request on attempt 2 whose guard fails to synchronize is
                    // scheduled again as attempt 3.
                    attempt++;
                    retryCallback.schedule(request, attempt, false);
                } finally {
                    // Runs on every path out of the try, including exceptions that are not caught
                    // here.
                    onFinished.run();
                }
                break;
            }
            default:
                b0_2.b((b0_2) owner, (SensorEventListener) payload, (Sensor) callback, index);
                break;
        }
    }

    /**
     * The parameter order puts index before callback, which differs from the field order, so
     * arguments must be passed positionally with care.
     */
    public TaskRunner(Object owner, Object payload, int index, Object callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.callback = callback;
        this.index = index;
    }

}
