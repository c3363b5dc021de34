package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

/**
 * Stands in for Firebase A/B Testing's registrar as R8 left its component factory (a). The ABT SDK
 * is a service not rebuilt here: it builds nothing.
 */
public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return null;
    }
}
