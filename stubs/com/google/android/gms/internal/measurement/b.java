package com.google.android.gms.internal.measurement;

import app.adremote.RemoteResponseInfo;

/** Stand-in for the Mobile Ads SDK's obfuscated response-info sink of a mediated ad (F keeps the latest response info). */
public final class b {
  public RemoteResponseInfo responseInfo;

  public void F(RemoteResponseInfo info) {
    responseInfo = info;
  }
}
