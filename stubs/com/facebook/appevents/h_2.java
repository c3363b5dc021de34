package com.facebook.appevents;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Stand-in for the Facebook SDK's AppEventQueue as R8 named it (h_2): the event collection (a), its
 * single-thread executor (b), the scheduled flush (c), the flush runnable (d) and flushAndWait
 * (d(reason)). With no SDK a flush sends nothing: the queued events are dropped.
 */
public final class h_2 {
  public static final Events a = new Events();
  public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread thread = new Thread(r, "AppEventQueue");
    thread.setDaemon(true);
    return thread;
  });
  public static volatile ScheduledFuture<?> c;
  public static final Runnable d = () -> {
    c = null;
    d(n_2.TIMER);
  };

  private h_2() {}

  public static void d(n_2 reason) {
    synchronized (a) {
      a.events.clear();
    }
  }

  /** AppEventCollection: the session events of each token/app pair. */
  public static final class Events {
    final Map<b, t_2> events = new HashMap<>();

    public synchronized t_2 findEvents(b pair) {
      t_2 state = events.get(pair);
      if (state == null) {
        state = new t_2();
        events.put(pair, state);
      }
      return state;
    }

    public synchronized int eventCount() {
      int count = 0;
      for (t_2 state : events.values()) {
        count += state.events.size();
      }
      return count;
    }
  }
}
