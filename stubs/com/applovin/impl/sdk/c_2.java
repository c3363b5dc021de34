package com.applovin.impl.sdk;

import java.io.File;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class c_2 {
  public static final class c_3 {}

  public static final class a_2 {}

  public static void b(c_2 self, File file, c_3 request, a_2 callback) {}
}
