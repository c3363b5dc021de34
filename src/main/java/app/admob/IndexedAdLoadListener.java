/*
 * Receives the result of loading one splash interstitial from an ordered list of ad units. On
 * failure it asks AdMobLoader to try the next index; on success it stores the ad as the loader's
 * splashAd and shows it if showOnLoad is set. Once the loader's timedOut flag is set both results
 * are ignored, so a late response neither advances the list nor replaces the ad.
 */
package app.admob;

import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;

import app.adcallback.AdCallback;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.splash.SplashLoader;

public final class IndexedAdLoadListener
   extends AdCallback {
   public final AdMobLoader adMobLoader;
   public final int index;
   public final SplashLoader splashLoader;
   public final AppCompatActivity activity;
   public final ArrayList adUnits;

   public IndexedAdLoadListener(AdMobLoader adMobLoader, int index, SplashLoader splashLoader, AppCompatActivity activity, ArrayList adUnits) {
      this.adMobLoader = adMobLoader;
      this.index = index;
      this.splashLoader = splashLoader;
      this.activity = activity;
      this.adUnits = adUnits;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // The timestamp is used only in the log line.
      long timeInMillis = Calendar.getInstance().getTimeInMillis();
      Log.e("AppAdmob", "Ad failed to load at index " + index + ": " + timeInMillis + " Timeout: " + adMobLoader.timedOut);
      if (adMobLoader.timedOut) {
         return;
      }
      // loadNextAdSplashList is given index + 1; with three units, a failure at 2 asks for index 3.
      adMobLoader.loadNextAdSplashList(activity, adUnits, index + 1, splashLoader);
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      long timeInMillis = Calendar.getInstance().getTimeInMillis();
      Log.e("AppAdmob", "Ad loaded successfully at index " + index + ": " + timeInMillis + " Timeout: " + adMobLoader.timedOut);
      if (adMobLoader.timedOut) {
         return;
      }
      // Only a non-null ad is stored. showOnLoad is set by the delayed show step when it found no
      // ad yet, so the ad is shown as soon as it arrives.
      if (ad != null) {
         adMobLoader.splashAd = ad;
         if (adMobLoader.showOnLoad) {
            splashLoader.showAd();
         }
      }
   }
}
