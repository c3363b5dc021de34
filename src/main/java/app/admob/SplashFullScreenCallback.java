/*
 * Handles full-screen events of a splash interstitial shown through a MultiStepAdListener. Showing
 * records the time in shared preferences and sets AppOpenManager's interstitial flag. Dismissal
 * clears that flag, calls onNextAction unless the loader's keepSplash is set, reports the close
 * and dismisses the loader's splash dialog; failure reports the error, moves on and dismisses the
 * dialog the same way. Unlike the splash path of AppFullScreenCallback, it never changes the
 * loader's splashAd or isShowingSplash.
 */
package app.admob;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.ads.T9_2;

import app.adevents.AdEvents;
import app.ads.MultiStepAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class SplashFullScreenCallback
   extends FullScreenContentCallback {
   public final AdMobLoader loader;
   public final MultiStepAdListener listener;
   public final Context context;
   public final InterstitialAd ad;

   public SplashFullScreenCallback(AdMobLoader loader, MultiStepAdListener listener, Context context, InterstitialAd ad) {
      this.loader = loader;
      this.listener = listener;
      this.context = context;
      this.ad = ad;
   }

   @Override
   public final void onAdClicked() {
      T9_2 interstitial = (T9_2) ad;
      // The click is logged with the unit of the ad held by this callback, read at click time.
      AdEvents.logClick(context, interstitial.d);
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      AppOpenManager appOpenManager = AppOpenManager.getInstance();
      appOpenManager.setInterstitialShowing(false);
      // keepSplash skips onNextAction, but onAdClosed still fires after it.
      if (!loader.keepSplash) {
         listener.onNextAction();
      }
      listener.onAdClosed();
      Dialog dialog = loader.splashDialog;
      if (dialog != null) {
         // A failing dismiss is printed and swallowed so that the log line below still runs.
         try {
            dialog.dismiss();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      Log.e("AppAdmob", "onAdDismissedFullScreenContent");
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      // The interstitial flag is left as it is, since only onAdShowedFullScreenContent sets it.
      Log.e("AppAdmob", "onAdFailedToShowFullScreenContent: " + error.getMessage());
      listener.onAdFailedToShow(error);
      if (!loader.keepSplash) {
         listener.onNextAction();
      }
      Dialog dialog = loader.splashDialog;
      if (dialog != null) {
         try {
            dialog.dismiss();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public final void onAdImpression() {
      AdEvents.logImpression();
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      Log.e("AppAdmob", "onAdShowedFullScreenContent ");
      // Mode 0 opens the file as MODE_PRIVATE; apply writes the epoch-millisecond time in the
      // background without blocking this callback.
      context.getSharedPreferences("az_ad_pref", 0).edit()
         .putLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", System.currentTimeMillis()).apply();
      AppOpenManager appOpenManager = AppOpenManager.getInstance();
      appOpenManager.setInterstitialShowing(true);
   }
}
