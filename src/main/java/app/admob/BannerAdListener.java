/*
 * Listens to one banner AdView in one of two modes, fixed by the constructor used. For AdMobLoader
 * it forwards load, failure, impression and click to an AdCallback and logs events. For Cl it
 * reports only load and failure, passing along the ad unit and a key. The fields are shared
 * between the modes but hold different types, so each handler casts them by mode.
 */
package app.admob;

import android.util.Log;

import com.google.android.gms.internal.ads.Cl;

import app.adcallback.AdCallback;
import app.adevents.AdEvents;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

// mode 0: banner loaded through AdMobLoader, mode 1: banner events reported to Cl
public final class BannerAdListener
   extends AdListener {
   /**
    * Any value other than 0 takes the Cl path.
    */
   public final int mode;
   public final Object owner;
   /**
    * An AdCallback in mode 0, the caller's String key in mode 1.
    */
   public final Object listener;
   public final AdView banner;
   public final String adUnitId;

   public BannerAdListener(AdMobLoader adMobLoader, AdCallback callback, AdView banner, String adUnitId) {
      super();
      mode = 0;
      owner = adMobLoader;
      listener = callback;
      this.banner = banner;
      this.adUnitId = adUnitId;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      switch (mode) {
         case 0:
            AdCallback callback = (AdCallback) listener;
            callback.onAdFailedToLoad(error);
            return;
         // In mode 1, failures are reported with the key; impressions and clicks are dropped.
         default:
            {
               String errorText = Cl.i5(error);
               String key = (String) listener;
               Cl cl = (Cl) owner;
               cl.j5(errorText, key);
               return;
            }
      }
   }

   @Override
   public void onAdImpression() {
      switch (mode) {
         case 0:
            AdEvents.logImpression();
            ((AdCallback) listener).onAdImpression();
            return;
         default:
            return;
      }
   }

   @Override
   public final void onAdLoaded() {
      switch (mode) {
         case 0:
            BaseAdView adView = banner;
            // The response info is read after load, when it has been set for this view.
            Log.d("AppAdmob", "Banner adapter class name: " + adView.getResponseInfo().getMediationAdapterClassName());
            ((AdCallback) listener).onBannerLoaded(adView);
            // Paid events are reported only in mode 0, through a handler of kind 1 that holds this
            // listener and the view.
            adView.setOnPaidEventListener(new PaidEventHandler(this, 1, adView));
            return;
         default:
            String key = (String) listener;
            ((Cl) owner).f5(banner, adUnitId, key);
            return;
      }
   }

   @Override
   public void onAdClicked() {
      switch (mode) {
         case 0:
            AdMobLoader adMobLoader = (AdMobLoader) owner;
            adMobLoader.getClass();
            ((AdCallback) listener).onAdClicked();
            Log.d("AppAdmob", "onAdClicked");
            // The click is logged with the loader's application context and the banner's ad unit.
            AdEvents.logClick(adMobLoader.application, adUnitId);
            return;
         default:
            return;
      }
   }

   /**
    * Argument order differs from the mode 0 constructor: the ad unit comes before the view and the
    * key comes last.
    */
   public BannerAdListener(Cl cl, String adUnitId, AdView banner, String key) {
      super();
      mode = 1;
      this.adUnitId = adUnitId;
      this.banner = banner;
      listener = key;
      owner = cl;
   }
}
