package com.facebook.appevents;

/** Stand-in for the Facebook SDK's FlushReason as R8 named it (n_2). */
public enum n_2 {
  EXPLICIT,
  TIMER,
  SESSION_CHANGE,
  PERSISTED_EVENTS,
  EVENT_THRESHOLD,
  EAGER_FLUSHING_EVENT
}
