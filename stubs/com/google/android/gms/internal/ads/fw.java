package com.google.android.gms.internal.ads;

/** Stands in for Guava's FutureCallback as the Mobile Ads SDK's R8 copy names it (n = onFailure, e = onSuccess). */
public interface fw<T> {
    void n(Throwable error);

    void e(T result);
}
