/*
 * Routes full-screen ad events to one of three flows chosen by kind: two app open slots owned by
 * AppOpenManager and a splash interstitial owned by AdMobLoader and reported to an AdCallback. For
 * the app open kinds, owner is the manager and target the activity; for the splash, owner is the
 * loader and target the callback. Showing, dismissal and failure update shared state:
 * AppOpenManager's static showing-ad flag, its instance interstitial flag and the loader's
 * splashAd, isShowingSplash and splashDialog. Other ads read this state to see whether one is on
 * screen. A failed show on an app open slot clears that slot and calls fetchAd.
 */
package app.admob;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.internal.ads.T9_2;

import app.adcallback.AdCallback;
import app.adevents.AdEvents;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

// kind 0: high-floor app open ad, kind 1: normal app open ad, otherwise: splash interstitial
public final class AppFullScreenCallback
   extends FullScreenContentCallback {
   /**
    * Any value other than 0 or 1 takes the splash path, which casts owner to AdMobLoader and
    * target to AdCallback.
    */
   public final int kind;
   public final Object owner;
   public final Object target;
   /** The splash ad's unit, taken when the callback is set: showing the ad clears splashAd. */
   public final String adUnitId;

   public AppFullScreenCallback(Object owner, int kind, Object target) {
      super();
      this.kind = kind;
      this.owner = owner;
      this.target = target;
      // When owner is an AppOpenManager, splashAd is null here, so adUnitId stays null for the app
      // open kinds.
      InterstitialAd splashAd = owner instanceof AdMobLoader ? ((AdMobLoader) owner).splashAd : null;
      this.adUnitId = splashAd instanceof T9_2 ? ((T9_2) splashAd).d : null;
   }

   @Override
   public final void onAdClicked() {
      // The high-floor slot logs its click with no ad unit. The normal slot passes the manager's
      // current unit id.
      switch (kind) {
         case 0:
            ((AppOpenManager) owner).getClass();
            AdEvents.logClick((Activity) target, null);
            return;
         case 1:
            AppOpenManager appOpenManager = (AppOpenManager) owner;
            String string = appOpenManager.getAdUnitId();
            AdEvents.logClick((Activity) target, string);
            appOpenManager.getClass();
            return;
         // The splash click goes to the callback first and is then logged with the application
         // context.
         default:
            ((AdCallback) target).onAdClicked();
            AdMobLoader adMobLoader = (AdMobLoader) owner;
            adMobLoader.getClass();
            // The ad unit was kept when the callback was set, since a click arrives after showing
            // has cleared splashAd.
            AdEvents.logClick(adMobLoader.application, adUnitId);
            return;
      }
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      switch (kind) {
         case 0:
            // Dismissal clears the shown slot and the static showing flag before closing the
            // loading dialog, so a later foreground event can show another ad.
            AppOpenManager appOpenManager = (AppOpenManager) owner;
            appOpenManager.setHighFloorAd(null);
            AppOpenManager.Companion.setShowingAd(false);
            appOpenManager.dismissDialog();
            return;
         case 1:
            AppOpenManager appOpenManager2 = (AppOpenManager) owner;
            appOpenManager2.setAppOpenAd(null);
            AppOpenManager.Companion.setShowingAd(false);
            appOpenManager2.dismissDialog();
            return;
         default:
            Log.d("AppAdmob", " Splash:onAdDismissedFullScreenContent ");
            // The singleton's interstitialShowing flag is shared with interstitials and blocks app open ads
            // while a splash is on screen.
            AppOpenManager appOpenManager3 = AppOpenManager.getInstance();
            appOpenManager3.setInterstitialShowing(false);
            AdMobLoader adMobLoader = (AdMobLoader) owner;
            adMobLoader.splashAd = null;
            AdCallback callback = (AdCallback) target;
            // keepSplash holds the caller on the splash: onNextAction is skipped, but onAdClosed
            // still fires, and it fires after onNextAction.
            if (!adMobLoader.keepSplash) {
               callback.onNextAction();
            }
            callback.onAdClosed();
            Dialog dialog = adMobLoader.splashDialog;
            if (dialog != null) {
               // Any exception from dismiss is printed and swallowed so that isShowingSplash is
               // still reset below.
               try {
                  dialog.dismiss();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            adMobLoader.isShowingSplash = false;
            return;
      }
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      switch (kind) {
         case 0:
            Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + error.getMessage());
            AppOpenManager appOpenManager = (AppOpenManager) owner;
            appOpenManager.getClass();
            // The loading dialog is dismissed only while the activity is alive; the slot is
            // cleared and fetchAd is called either way.
            if (!((Activity) target).isDestroyed()) {
               Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
               appOpenManager.dismissDialog();
            }
            appOpenManager.setHighFloorAd(null);
            AppOpenManager.Companion.setShowingAd(false);
            appOpenManager.fetchAd();
            return;
         // The same steps as the high-floor case, applied to the normal slot.
         case 1:
            Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + error.getMessage());
            AppOpenManager appOpenManager2 = (AppOpenManager) owner;
            appOpenManager2.getClass();
            if (!((Activity) target).isDestroyed()) {
               Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
               appOpenManager2.dismissDialog();
            }
            appOpenManager2.setAppOpenAd(null);
            AppOpenManager.Companion.setShowingAd(false);
            appOpenManager2.fetchAd();
            return;
         default:
            // The interstitial flag is not touched here, since only onAdShowedFullScreenContent
            // sets it. splashAd and isShowingSplash are reset before the callback runs, so a
            // callback that starts a new splash finds the loader free.
            Log.e("AppAdmob", "Splash onAdFailedToShowFullScreenContent: " + error.getMessage());
            AdMobLoader adMobLoader = (AdMobLoader) owner;
            adMobLoader.splashAd = null;
            adMobLoader.isShowingSplash = false;
            AdCallback callback = (AdCallback) target;
            callback.onAdFailedToShow(error);
            if (!adMobLoader.keepSplash) {
               callback.onNextAction();
            }
            Dialog dialog = adMobLoader.splashDialog;
            if (dialog != null) {
               try {
                  dialog.dismiss();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            return;
      }
   }

   @Override
   public final void onAdImpression() {
      // All three kinds log the impression; only the splash forwards it to its callback.
      switch (kind) {
         case 0:
            AdEvents.logImpression();
            ((AppOpenManager) owner).getClass();
            return;
         case 1:
            AdEvents.logImpression();
            ((AppOpenManager) owner).getClass();
            return;
         default:
            AdEvents.logImpression();
            ((AdCallback) target).onAdImpression();
            return;
      }
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      switch (kind) {
         case 0:
            AppOpenManager appOpenManager = (AppOpenManager) owner;
            appOpenManager.getClass();
            // Showing marks the static flag and empties the slot, so the ad just shown is not
            // offered again.
            AppOpenManager.Companion.setShowingAd(true);
            appOpenManager.setHighFloorAd(null);
            Log.d("AppOpenManager", "onAdShowedFullScreenContent: High Floor");
            return;
         case 1:
            AppOpenManager appOpenManager2 = (AppOpenManager) owner;
            appOpenManager2.getClass();
            AppOpenManager.Companion.setShowingAd(true);
            appOpenManager2.setAppOpenAd(null);
            Log.d("AppOpenManager", "onAdShowedFullScreenContent: Normal");
            return;
         default:
            Log.d("AppAdmob", " Splash:onAdShowedFullScreenContent ");
            AdMobLoader adMobLoader = (AdMobLoader) owner;
            adMobLoader.getClass();
            AppOpenManager appOpenManager3 = AppOpenManager.getInstance();
            // From here the interstitial flag, not isShowingSplash, records that the splash
            // occupies the screen.
            appOpenManager3.setInterstitialShowing(true);
            adMobLoader.isShowingSplash = false;
            // Clearing splashAd here stops the timeout runnable from showing the same ad again.
            adMobLoader.splashAd = null;
            return;
      }
   }
}
