package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Facebook SDK's AppEventStore as R8 named it (i_2; n = persistEvents): events are kept in memory, not on disk. */
public final class i_2 {
  public static final Map<b, List<e_2>> persisted = new HashMap<>();

  private i_2() {}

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
