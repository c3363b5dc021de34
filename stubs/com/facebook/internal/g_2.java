package com.facebook.internal;

import com.facebook.x_2;

/** Stands in for the Facebook SDK's check over a request batch before it is sent, as R8 named it (g_2.i); the stand-in batch needs none. */
public final class g_2 {
    private g_2() {
    }

    public static void i(x_2 batch) {
    }
}
