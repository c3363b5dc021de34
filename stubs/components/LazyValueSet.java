package components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firebase's package-private LazySet: the providers queued until the set is first
 * read, then the values themselves.
 */
public final class LazyValueSet {
  public volatile Set<Object> values;
  public final Set<Provider<Object>> pending = Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap<>());

  /** The values, resolving the queued providers on first call. */
  public synchronized Set<Object> get() {
    if (values == null) {
      Set<Object> resolved = Collections.synchronizedSet(new LinkedHashSet<>());
      for (Provider<Object> provider : pending) {
        resolved.add(provider.get());
      }
      pending.clear();
      values = resolved;
    }
    return values;
  }
}
