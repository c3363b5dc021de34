package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Facebook SDK's SessionEventsState as R8 named it (t_2; a = addEvent): the events of one token/app pair. */
public final class t_2 {
  public final List<e_2> events = new ArrayList<>();

  public synchronized void a(e_2 event) {
    events.add(event);
  }
}
