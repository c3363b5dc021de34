/*
 * Handles the result of loading a normal app open ad for AppOpenManager. Either way it clears the
 * manager's loading flag; on success it attaches a paid-event handler, stores the ad in the
 * manager's normal slot and records the load time.
 */
package app.admob;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.c6_2;

import java.util.Date;

import app.adlog.AdLog;
import app.adremote.PaidEventBridge;

public final class AppOpenLoadCallback
   extends AppOpenAd.AppOpenAdLoadCallback {
   public final AppOpenManager manager;

   public AppOpenLoadCallback(AppOpenManager manager) {
      this.manager = manager;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      // The flag is cleared on both paths, so another load can begin after either result.
      manager.setLoading(false);
      Log.e("AppOpenManager", "onAppOpenAdFailedToLoad: " + error.getMessage());
   }

   @Override
   public final void onAdLoaded(AppOpenAd loaded) {
      c6_2 appOpenAd = (c6_2) loaded;
      manager.setLoading(false);
      Log.d("AppOpenManager", "onAdLoaded: ads Open Resume Normal ");
      PaidEventHandler handler = new PaidEventHandler(this, 2, appOpenAd);
      appOpenAd.getClass();
      try {
         // A RemoteException is logged and the ad is still stored below, only without paid-event
         // reporting.
         appOpenAd.a.setOnPaidEventListener(new PaidEventBridge(handler));
      } catch (RemoteException e) {
         AdLog.error("#007 Could not call remote method.", e);
      }
      manager.setAppOpenAd(appOpenAd);
      // Load time in epoch milliseconds, the same scale as System.currentTimeMillis.
      manager.setAppOpenAdLoadTime(new Date().getTime());
   }
}
