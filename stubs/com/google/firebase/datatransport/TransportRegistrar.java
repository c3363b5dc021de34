package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

/**
 * Stands in for Firebase's data-transport registrar (firebase-datatransport is not served here) as
 * R8 left its component factories (a-c, one per component it registers). It builds nothing.
 */
public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return null;
    }

    public static Object b(ComponentContainer container) {
        return null;
    }

    public static Object c(ComponentContainer container) {
        return null;
    }
}
