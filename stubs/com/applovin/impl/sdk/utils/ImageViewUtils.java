package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Stand-in for the AppLovin SDK's internal ImageViewUtils; no AppLovin ad image is ever loaded. */
public final class ImageViewUtils {
  public static void g(com.applovin.impl.sdk.j_2 sdk, Bitmap bitmap, ImageView view) {}

  public static void b(ImageView view, Bitmap bitmap) {}
  public static void c(String url, com.applovin.impl.sdk.j_2 sdk, android.widget.ImageView view, android.net.Uri uri) {}
}
