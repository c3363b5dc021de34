package app.admob;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.splash.SplashLoader;

// mode 0: show the splash ad once it is loaded, otherwise: splash load timeout
public final class SplashTimeoutRunnable
   implements Runnable {
   /**
    * Selects the branch in run, as described above the class.
    */
   public final int mode;
   public final AdMobLoader splash;
   public final SplashLoader loader;

   public SplashTimeoutRunnable(AdMobLoader splash, SplashLoader loader, int mode) {
      this.mode = mode;
      this.splash = splash;
      this.loader = loader;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0:
            AdMobLoader adMobLoader = splash;
            if (adMobLoader.splashAd != null) {
               loader.showAd();
            } else {
               Log.i("AppAdmob", "loadSplashListAds: delay validate");
               // Not loaded yet: the flag makes the load listener show the ad as soon as it
               // arrives.
               adMobLoader.showOnLoad = true;
            }
            return;
         default:
            AdMobLoader adMobLoader2 = splash;
            Log.e("AppAdmob", "loadSplashListAds: on timeout");
            // Set first so any load result arriving later is ignored by IndexedAdLoadListener.
            adMobLoader2.timedOut = true;
            InterstitialAd loadedAd = adMobLoader2.splashAd;
            SplashLoader splashLoader = loader;
            if (loadedAd != null) {
               splashLoader.showAd();
            } else {
               // No ad by the timeout: the splash is skipped and the loading flag cleared.
               splashLoader.skipSplash();
               adMobLoader2.isShowingSplash = false;
            }
            return;
      }
   }
}
