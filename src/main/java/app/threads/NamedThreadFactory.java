/*
 * Produces pool threads: each runnable is wrapped in a DispatchRunnable built with this factory,
 * the PlainThreadFactory delegate creates the thread, and the thread is then renamed using a
 * per-factory counter.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.ads2.DispatchRunnable;
import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

public final class NamedThreadFactory implements ThreadFactory {

  public final String namePrefix;

  public final PlainThreadFactory delegate;
  public final UncaughtThrowableStrategy exceptionPolicy;
  public final boolean daemon;
  public final AtomicInteger threadCount = new AtomicInteger();

  public NamedThreadFactory(
      PlainThreadFactory delegate, String namePrefix, boolean daemon) {
    this.exceptionPolicy = UncaughtThrowableStrategy.DEFAULT;
    this.delegate = delegate;
    this.namePrefix = namePrefix;
    this.daemon = daemon;
  }

  @Override
  public Thread newThread(final Runnable runnable) {
    DispatchRunnable wrapped = new DispatchRunnable(this, false, runnable, 11);
    Thread result = delegate.newThread(wrapped);
    // Example: prefix "source" gives glide-source-thread-0, then glide-source-thread-1, since the
    // counter starts at 0 and increments atomically.
    result.setName("glide-" + namePrefix + "-thread-" + threadCount.getAndIncrement());
    return result;
  }
}
