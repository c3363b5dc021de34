package app.admob;

import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;

import app.adcallback.AdCallback;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.splash.SplashLoader;

/**
 * Load listener for one entry of the splash ad unit list; on failure it tries the next index.
 */
public final class IndexedAdLoadListener
   extends AdCallback {
   public final AdMobLoader splash;
   public final int index;
   public final SplashLoader timeoutTask;
   public final AppCompatActivity callbacks;
   public final ArrayList adUnits;

   public IndexedAdLoadListener(AdMobLoader splash, int index, SplashLoader timeoutTask, AppCompatActivity callbacks, ArrayList adUnits) {
      this.splash = splash;
      this.index = index;
      this.timeoutTask = timeoutTask;
      this.callbacks = callbacks;
      this.adUnits = adUnits;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      int index = this.index;
      long timeInMillis = Calendar.getInstance().getTimeInMillis();
      AdMobLoader adMobLoader = splash;
      Log.e("AppAdmob", "Ad failed to load at index " + index + ": " + timeInMillis + " Timeout: " + adMobLoader.timedOut);
      // After the timeout has fired, the splash has already moved on, so the next unit is not
      // tried.
      if (adMobLoader.timedOut) {
         return;
      }
      // loadNextAdSplashList is given index + 1; with three units, a failure at 2 asks for index 3.
      adMobLoader.loadNextAdSplashList(callbacks, adUnits, index + 1, timeoutTask);
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      int index = this.index;
      long timeInMillis = Calendar.getInstance().getTimeInMillis();
      AdMobLoader adMobLoader = splash;
      Log.e("AppAdmob", "Ad loaded successfully at index " + index + ": " + timeInMillis + " Timeout: " + adMobLoader.timedOut);
      if (adMobLoader.timedOut) {
         return;
      }
      // A null ad is ignored and nothing is stored.
      if (ad != null) {
         adMobLoader.splashAd = ad;
         // The ad is shown now only if the show runnable already found nothing and asked to wait.
         if (adMobLoader.showOnLoad) {
            timeoutTask.showAd();
         }
      }
   }
}
