package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import access.PrivateFields;
import android.content.Context;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Stand-in for the access R8 widened on datatransport's Uploader: its package-private logAndUpdateState, the blocking upload of one context's events, and its private context, event store, work scheduler and guard, which its upload lambda (TaskRunner kind 1) reads. */
public final class UploaderAccess {
  private UploaderAccess() {}

  public static void upload(Uploader uploader, TransportContext context, int attemptNumber) {
    uploader.logAndUpdateState(context, attemptNumber);
  }

  public static Context context(Uploader uploader) {
    return (Context) read(uploader, "context");
  }

  public static EventStore eventStore(Uploader uploader) {
    return (EventStore) read(uploader, "eventStore");
  }

  public static WorkScheduler workScheduler(Uploader uploader) {
    return (WorkScheduler) read(uploader, "workScheduler");
  }

  public static SynchronizationGuard guard(Uploader uploader) {
    return (SynchronizationGuard) read(uploader, "guard");
  }

  private static Object read(Uploader uploader, String name) {
    return PrivateFields.read(Uploader.class, uploader, name);
  }
}
