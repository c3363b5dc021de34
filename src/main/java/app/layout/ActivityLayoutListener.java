/*
 * Reacts to each global layout pass of an activity's view tree by building an m_2 task from this
 * listener with argument 21 and running it on the main thread. The activity is held through a
 * WeakReference, so the listener does not keep it reachable. Both entry points first ask
 * ExceptionGuard whether to skip, and they pass any Throwable to ExceptionGuard.handleThrowable.
 */
package app.layout;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import com.facebook.internal.m_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import guard.ExceptionGuard;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener  {
  public static final HashMap pending = new HashMap<>();
  public final WeakReference<Activity> activityRef;
  public final Handler mainHandler;
  public final AtomicBoolean dispatched;

  public ActivityLayoutListener(Activity activity) {
    this.activityRef = new WeakReference<Activity>(activity);
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.dispatched = new AtomicBoolean(false);
  }

  public void dispatchLayout() {
    if (ExceptionGuard.isObjectCrashing(this)) return;
    try {
      // Run the task directly on the main thread, otherwise post it there.
      m_2 task = new m_2(this, 21);
      Thread current = Thread.currentThread();
      Thread mainLooper = Looper.getMainLooper().getThread();
      // Compares thread identity: on the main thread the task finishes before dispatchLayout
      // returns, and otherwise it runs later in the main queue's order.
      if (current == mainLooper) {
        task.run();
      } else {
        this.mainHandler.post(task);
      }
      return;
    } catch (Throwable t) {
      ExceptionGuard.handleThrowable(this, t);
      return;
    }
  }

  @Override
  public void onGlobalLayout() {
    if (ExceptionGuard.isObjectCrashing(this)) return;
    try {
      dispatchLayout();
    } catch (Throwable t) {
      ExceptionGuard.handleThrowable(this, t);
    }
  }
}
