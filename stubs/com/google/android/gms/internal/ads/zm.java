package com.google.android.gms.internal.ads;

/** Stands in for Glide's ArrayPool as R8 named and placed it (c = get, g = put). */
public interface zm {
    Object c(int size, Class<?> arrayClass);

    void g(Object array);
}
