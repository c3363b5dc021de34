package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Stand-in for Firebase's package-private OptionalProvider: a provider that is EMPTY until its
 * value provider is set once, and the handler waiting for that moment.
 */
public final class DeferredProvider {
  public static final Provider<Object> EMPTY = () -> null;

  public Deferred.DeferredHandler<Object> handler;
  public volatile Provider<Object> delegate;

  public DeferredProvider(Deferred.DeferredHandler<Object> handler, Provider<Object> delegate) {
    this.handler = handler;
    this.delegate = delegate;
  }
}
