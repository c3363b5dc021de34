package com.facebook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Facebook SDK's GraphRequestBatch as R8 left it in GraphRequest.runCallbacks:
 * d = its batch callbacks. The one callback in use is AccessTokenManager's token refresh, whose
 * captured values R8 inlined as fields a-g. A batch is also made from a list of requests (requests),
 * as the instrument reports are sent.
 */
public final class x_2 {
  public final List<Refresh> d = new ArrayList<>();
  public final List<Object> requests = new ArrayList<>();

  public x_2() {
  }

  public x_2(Collection<?> requests) {
    this.requests.addAll(requests);
  }

  /** The token-refresh batch callback: result (a), token refreshed (b), permissions call ok (c), permissions (d, e, f), manager state (g). */
  public static final class Refresh {
    public final RefreshResult a;
    public final AccessToken b;
    public final AtomicBoolean c;
    public final Set<String> d;
    public final Set<String> e;
    public final Set<String> f;
    public final RefreshState g;

    public Refresh(RefreshResult a, AccessToken b, AtomicBoolean c, Set<String> d, Set<String> e, Set<String> f, RefreshState g) {
      this.a = a;
      this.b = b;
      this.c = c;
      this.d = d;
      this.e = e;
      this.f = f;
      this.g = g;
    }
  }

  /** AccessTokenManager.RefreshResult: the new token, absolute and relative expiry in seconds, data-access expiry, graph domain. */
  public static final class RefreshResult {
    public String accessToken;
    public int expiresAt;
    public int expiresIn;
    public Long dataAccessExpirationTime;
    public String graphDomain;
  }

  /** The manager's refresh-in-progress flag (d). */
  public static final class RefreshState {
    public final AtomicBoolean d = new AtomicBoolean();
  }
}
