/*
 * Runs one of two delayed steps of splash loading against the shared AdMobLoader state. Mode 0
 * shows the splash ad if one has arrived, or sets showOnLoad so that IndexedAdLoadListener shows
 * it when it arrives. Any other mode marks the load as timed out, which makes later load results
 * ignored, and then shows a loaded ad or skips the splash.
 */
package app.admob;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.splash.SplashLoader;

// mode 0: show the splash ad once it is loaded, otherwise: splash load timeout
public final class SplashTimeoutRunnable
   implements Runnable {
   /**
    * Any value other than 0 selects the timeout step.
    */
   public final int mode;
   public final AdMobLoader adMobLoader;
   public final SplashLoader loader;

   public SplashTimeoutRunnable(AdMobLoader adMobLoader, SplashLoader loader, int mode) {
      this.mode = mode;
      this.adMobLoader = adMobLoader;
      this.loader = loader;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0:
            if (adMobLoader.splashAd != null) {
               loader.showAd();
            } else {
               Log.i("AppAdmob", "loadSplashListAds: delay validate");
               adMobLoader.showOnLoad = true;
            }
            return;
         default:
            Log.e("AppAdmob", "loadSplashListAds: on timeout");
            adMobLoader.timedOut = true;
            InterstitialAd loadedAd = adMobLoader.splashAd;
            if (loadedAd != null) {
               loader.showAd();
            } else {
               loader.skipSplash();
               // Only the skip path clears isShowingSplash here; on the show path the full-screen
               // callback resets it.
               adMobLoader.isShowingSplash = false;
            }
            return;
      }
   }
}
