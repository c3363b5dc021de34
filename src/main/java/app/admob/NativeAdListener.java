/*
 * Listens to native ad events in one of two modes chosen by the constructor. In mode 0, built for
 * AdMobLoader, it logs failure, impression and click and forwards them to a NativeAdCallback,
 * logging clicks with the activity and ad unit. In mode 1, built around a MediationHolder, it
 * forwards each event to a delegate AdListener under a private lock. On load or failure it first
 * passes the remote ad's response info to the holder's response sink. The three fields are reused
 * with different types in each mode.
 */
package app.admob;

import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;

import app.adevents.AdEvents;
import app.adlog.AdLog;
import app.adremote.RemoteAdService;
import app.adremote.RemoteResponseInfo;
import app.ads.NativeAdCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import app.mediation.MediationHolder;

// mode 0: native ad loaded through AdMobLoader, mode 1: forwards events to the delegate listener
public final class NativeAdListener
   extends AdListener {
   public final int mode;
   /**
    * Mode 0 holds the Activity. Mode 1 holds the AdListener to forward to; it starts null and is
    * not final, and each forward reads it under the lock and skips when it is null.
    */
   public Object delegate;
   /**
    * Mode 0 holds the NativeAdCallback. Mode 1 holds a private Object used only as the monitor
    * guarding delegate.
    */
   public final Object lock;
   /**
    * Mode 0 holds the ad unit id String, mode 1 the MediationHolder.
    */
   public final Object holder;

   public NativeAdListener(AdMobLoader adMobLoader, NativeAdCallback callback, Activity activity, String adUnitId) {
      super();
      mode = 0;
      lock = callback;
      delegate = activity;
      holder = adUnitId;
   }

   @Override
   public void onAdClosed() {
      // Close, load and open are forwarded only in mode 1; mode 0 ignores them.
      switch (mode) {
         case 1:
            synchronized (lock) {
               AdListener adListener = (AdListener) delegate;
               if (adListener != null) {
                  adListener.onAdClosed();
               }
            }
            return;
         default:
            return;
      }
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      switch (mode) {
         case 0:
            {
               Log.e("AppAdmob", "NativeAd onAdFailedToLoad: " + error.getMessage());
               NativeAdCallback callback = (NativeAdCallback) lock;
               callback.onAdFailedToLoad(error);
               return;
            }
         default:
            {
               MediationHolder mediationHolder = (MediationHolder) holder;
               com.google.android.gms.internal.measurement.b responseSink = (com.google.android.gms.internal.measurement.b) mediationHolder.responseSink;
               RemoteAdService service = (RemoteAdService) mediationHolder.remoteAd;
               // Response info is fetched only when a remote ad exists; otherwise, or when the
               // remote call throws, the sink receives null.
               RemoteResponseInfo responseInfo = null;
               if (service != null) {
                  try {
                     responseInfo = service.getResponseInfo();
                  } catch (RemoteException e) {
                     AdLog.error("#007 Could not call remote method.", e);
                  }
               }
               // The sink is updated outside the lock and before the delegate hears of the
               // failure.
               responseSink.F(responseInfo);
               synchronized (lock) {
                  AdListener adListener = (AdListener) delegate;
                  if (adListener != null) {
                     adListener.onAdFailedToLoad(error);
                  }
               }
               return;
            }
      }
   }

   @Override
   public final void onAdImpression() {
      // Mode 0 logs the impression before telling the callback.
      switch (mode) {
         case 0:
            AdEvents.logImpression();
            Log.d("AppAdmob", "native onAdImpression");
            ((NativeAdCallback) lock).onAdImpression();
            return;
         default:
            synchronized (lock) {
               AdListener adListener = (AdListener) delegate;
               if (adListener != null) {
                  adListener.onAdImpression();
               }
            }
            return;
      }
   }

   @Override
   public void onAdLoaded() {
      switch (mode) {
         case 1:
            {
               MediationHolder mediationHolder = (MediationHolder) holder;
               com.google.android.gms.internal.measurement.b responseSink = (com.google.android.gms.internal.measurement.b) mediationHolder.responseSink;
               RemoteAdService service = (RemoteAdService) mediationHolder.remoteAd;
               RemoteResponseInfo responseInfo = null;
               if (service != null) {
                  try {
                     responseInfo = service.getResponseInfo();
                  } catch (RemoteException e) {
                     AdLog.error("#007 Could not call remote method.", e);
                  }
               }
               // As in the failure case, the sink gets the response info first and then the
               // delegate gets onAdLoaded.
               responseSink.F(responseInfo);
               synchronized (lock) {
                  AdListener adListener = (AdListener) delegate;
                  if (adListener != null) {
                     adListener.onAdLoaded();
                  }
               }
               return;
            }
         default:
            return;
      }
   }

   @Override
   public void onAdOpened() {
      switch (mode) {
         case 1:
            synchronized (lock) {
               AdListener adListener = (AdListener) delegate;
               if (adListener != null) {
                  adListener.onAdOpened();
               }
            }
            return;
         default:
            return;
      }
   }

   @Override
   public final void onAdClicked() {
      switch (mode) {
         case 0:
            ((NativeAdCallback) lock).onAdClicked();
            Log.d("AppAdmob", "onAdClicked");
            // In this mode delegate holds the Activity and holder the ad unit id.
            AdEvents.logClick((Activity) delegate, (String) holder);
            return;
         default:
            synchronized (lock) {
               AdListener adListener = (AdListener) delegate;
               if (adListener != null) {
                  adListener.onAdClicked();
               }
            }
            return;
      }
   }

   /**
    * Leaves delegate null, so mode 1 events are dropped until delegate is assigned.
    */
   public NativeAdListener(MediationHolder mediationHolder) {
      super();
      mode = 1;
      holder = mediationHolder;
      lock = new Object();
   }
}
