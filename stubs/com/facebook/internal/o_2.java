package com.facebook.internal;

/** Stands in for the Facebook SDK's FeatureManager.Callback as R8 named it (f = onCompleted). */
public interface o_2 {
    void f(boolean enabled);
}
