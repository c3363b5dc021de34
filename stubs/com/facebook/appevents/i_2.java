package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Facebook SDK's AppEventStore as R8 named it (i_2; n = persistEvents): events are kept in memory, not on disk. */
public final class i_2 {
  public static final Map<b, List<e_2>> persisted = new HashMap<>();

  private i_2() {}

  /**
   * A no-argument device check that R8 merged into this class (DeviceActionRunner kind 5 opens the
   * wireless settings when it holds, else the cast settings); not identified, so it never holds.
   */
  public static boolean k() {
    return false;
  }

  public static synchronized void n(b pair, t_2 events) {
    List<e_2> list = persisted.get(pair);
    if (list == null) {
      list = new ArrayList<>();
      persisted.put(pair, list);
    }
    synchronized (events) {
      list.addAll(events.events);
    }
  }
}
