package com.applovin.impl;

import java.util.concurrent.Executor;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class g4_2 {
  public static void a(g4_2 self, Executor executor, b listener) {}

  public interface b {}
}
