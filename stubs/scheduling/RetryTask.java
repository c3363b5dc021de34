package scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.UploaderAccess;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Stands in for datatransport Uploader's private critical section as R8 left it: with no network, the context's upload is handed to the work scheduler for the next attempt. */
public final class RetryTask implements SynchronizationGuard.CriticalSection<Object> {
  private final Uploader uploader;
  private final TransportContext context;
  private final int attemptNumber;

  public RetryTask(Uploader uploader, TransportContext context, int attemptNumber) {
    this.uploader = uploader;
    this.context = context;
    this.attemptNumber = attemptNumber;
  }

  @Override
  public Object execute() {
    UploaderAccess.workScheduler(uploader).schedule(context, attemptNumber + 1);
    return null;
  }
}
