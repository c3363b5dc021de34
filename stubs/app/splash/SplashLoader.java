package app.splash;

/** Stand-in for the AzAds ad module's splash-list listener: show the loaded splash ad, skip the splash, or hear that every ad id failed. */
public interface SplashLoader {
  void showAd();

  void skipSplash();

  void onAllFailed();
}
