package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

/**
 * Stands in for Firebase Sessions' registrar as R8 left its component factories (a-f, one per
 * component it registers). The Sessions SDK is a service not rebuilt here: each builds nothing.
 */
public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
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

    public static Object d(ComponentContainer container) {
        return null;
    }

    public static Object e(ComponentContainer container) {
        return null;
    }

    public static Object f(ComponentContainer container) {
        return null;
    }
}
