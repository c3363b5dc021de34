package com.google.android.gms.internal.measurement;

import app.adremote.RemoteResponseInfo;

/** Stand-in for the Mobile Ads SDK's obfuscated response-info sink of a mediated ad (F keeps the latest response info). */
public final class b {
  public RemoteResponseInfo responseInfo;

  /** The value an R8-merged lambda of this class captured (RunnableTask case 26: a listener holder). */
  public Object c;

  public void F(RemoteResponseInfo info) {
    responseInfo = info;
  }
}
