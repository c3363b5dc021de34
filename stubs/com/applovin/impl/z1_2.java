package com.applovin.impl;

import java.util.List;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public final class z1_2 {
  public static void b(z1_2 self, y1_2 item, List<?> items) {}
  public static void a(z1_2 self, String key, y1_2 item, org.json.JSONObject json) {}
}
