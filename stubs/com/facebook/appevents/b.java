package com.facebook.appevents;

import java.util.Objects;

/** Stand-in for the Facebook SDK's AccessTokenAppIdPair as R8 named it (b): the access token and app id events are kept under. */
public final class b {
  public final String accessTokenString;
  public final String applicationId;

  public b(String accessTokenString, String applicationId) {
    this.accessTokenString = accessTokenString;
    this.applicationId = applicationId;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof b && Objects.equals(((b) o).accessTokenString, accessTokenString) && Objects.equals(((b) o).applicationId, applicationId);
  }

  @Override
  public int hashCode() {
    return Objects.hash(accessTokenString, applicationId);
  }
}
