package app.adremote;

import android.os.RemoteException;

/** Stand-in for the Mobile Ads SDK's internal ad-manager binder interface (paid-event listener hook, response info). */
public interface RemoteAdService {
  void setOnPaidEventListener(PaidEventBridge listener) throws RemoteException;

  RemoteResponseInfo getResponseInfo() throws RemoteException;
}
