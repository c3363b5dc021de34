/*
 * Creates each thread as a BackgroundThread running the given runnable, with nothing else set.
 */
package app.threads;

import threading.BackgroundThread;

import java.util.concurrent.ThreadFactory;

public final class PlainThreadFactory implements ThreadFactory {
  @Override
  public Thread newThread(final Runnable runnable) {
    return new BackgroundThread(runnable);
  }
}
