package com.google.firebase.messaging;

import android.content.Intent;

/** Stand-in for an R8-merged Firebase Messaging class whose intent branch (a) hands an intent to its EnhancedIntentService. */
public final class h_2 {
  private final EnhancedIntentService service;

  public h_2(EnhancedIntentService service) {
    this.service = service;
  }

  public void a(Intent intent) {
    service.handleIntent(intent);
  }
}
