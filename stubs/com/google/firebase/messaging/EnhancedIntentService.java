package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for Firebase Messaging's EnhancedIntentService (push messages are a service not rebuilt here; none ever arrives). */
public abstract class EnhancedIntentService extends Service {
  public abstract void handleIntent(Intent intent);

  @Override
  public IBinder onBind(Intent intent) {
    // Null here, unlike Firebase's, which returns a binder.
    return null;
  }
}
