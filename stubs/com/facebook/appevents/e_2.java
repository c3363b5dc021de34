package com.facebook.appevents;

import android.os.Bundle;

/** Stand-in for the Facebook SDK's AppEvent as R8 named it (e_2): an event's name and parameters. */
public final class e_2 {
  public final String name;
  public final Bundle parameters;

  public e_2(String name, Bundle parameters) {
    this.name = name;
    this.parameters = parameters;
  }
}
