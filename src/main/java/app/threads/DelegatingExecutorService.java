/*
 * Implements ExecutorService by forwarding every call unchanged to one ThreadPoolExecutor.
 * Queuing, rejection, shutdown and futures therefore behave as that pool defines them, and the
 * wrapper adds no state of its own to any call.
 */
package app.threads;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A thin wrapper around {@link java.util.concurrent.ThreadPoolExecutor}.
 */
public final class DelegatingExecutorService implements ExecutorService {
  /**
   * The TimeUnit conversion turns 10 seconds into 10,000 milliseconds.
   */
  public static final long keepAliveMillis = TimeUnit.SECONDS.toMillis(10);
  public static volatile int activeCount;

  /**
   * Owns the worker threads and the queue; shutting this wrapper down also shuts the pool down for
   * any other holder of it.
   */
  public final ThreadPoolExecutor delegate;

  public DelegatingExecutorService(ThreadPoolExecutor delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
    return delegate.awaitTermination(timeout, unit);
  }

  @Override
  public void execute(Runnable command) {
    // A task the pool cannot accept goes to the pool's RejectedExecutionHandler, which by default
    // throws RejectedExecutionException.
    delegate.execute(command);
  }

  @Override
  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
      throws InterruptedException {
    // Blocks until every task has finished, whether normally or with an exception.
    return delegate.invokeAll(tasks);
  }

  @Override
  public <T> List<Future<T>> invokeAll(
      Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException {
    return delegate.invokeAll(tasks, timeout, unit);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
      throws InterruptedException, ExecutionException {
    return delegate.invokeAny(tasks);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    // Returns the result of one task that completed without throwing; throws TimeoutException if
    // none does so within the timeout.
    return delegate.invokeAny(tasks, timeout, unit);
  }

  @Override
  public boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public void shutdown() {
    delegate.shutdown();
  }

  @Override
  public List<Runnable> shutdownNow() {
    return delegate.shutdownNow();
  }

  @Override
  public Future<?> submit(Runnable task) {
    return delegate.submit(task);
  }

  @Override
  public <T> Future<T> submit(Runnable task, T result) {
    return delegate.submit(task, result);
  }

  @Override
  public <T> Future<T> submit(Callable<T> task) {
    return delegate.submit(task);
  }

  @Override
  public String toString() {
    return delegate.toString();
  }
}
