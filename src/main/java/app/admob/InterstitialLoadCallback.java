/*
 * Handles an interstitial load on behalf of an AdCallback: failures are logged and forwarded, and
 * a loaded ad goes to the listener first and then gets a paid-event handler built with the stored
 * context.
 */
package app.admob;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.T9_2;

import app.adcallback.AdCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.adlog.AdLog;
import com.google.android.gms.ads.LoadAdError;
import app.adremote.PaidEventBridge;
import app.adremote.RemoteAdService;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback
   extends InterstitialAdLoadCallback {
   public final AdCallback listener;
   public final Context context;

   public InterstitialLoadCallback(AdCallback listener, Context context) {
      this.listener = listener;
      this.context = context;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError loadError) {
      // Logged at info level, then passed on unchanged.
      Log.i("AppAdmob", loadError.getMessage());
      listener.onAdFailedToLoad(loadError);
   }

   @Override
   public final void onAdLoaded(InterstitialAd loaded) {
      InterstitialAd ad = (InterstitialAd) loaded;
      listener.onAdLoaded(ad);
      Context adContext = context;
      PaidEventHandler handler = new PaidEventHandler(adContext, 0, ad);
      T9_2 interstitial = (T9_2) ad;
      interstitial.getClass();
      try {
         RemoteAdService service = interstitial.c;
         // With no remote service the ad stays loaded but no paid events are reported; a
         // RemoteException is logged, not rethrown.
         if (service != null) {
            service.setOnPaidEventListener(new PaidEventBridge(handler));
         }
      } catch (RemoteException e) {
         AdLog.error("#007 Could not call remote method.", e);
      }
      Log.i("AppAdmob", "InterstitialAds onAdLoaded");
   }
}
