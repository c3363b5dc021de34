package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK AdSize: a width and height in dp, with the SDK's internal adaptive flag that R8 left public. */
public final class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50);
  public static final AdSize INVALID = new AdSize(0, 0);

  private final int width;
  private final int height;
  public boolean adaptive;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
