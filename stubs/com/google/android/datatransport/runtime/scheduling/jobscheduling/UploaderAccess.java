package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/** Stand-in for the access R8 widened on datatransport's Uploader: its package-private logAndUpdateState, the blocking upload of one context's events. */
public final class UploaderAccess {
  private UploaderAccess() {}

  public static void upload(Uploader uploader, TransportContext context, int attemptNumber) {
    uploader.logAndUpdateState(context, attemptNumber);
  }
}
