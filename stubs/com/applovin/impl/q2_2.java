package com.applovin.impl;

/** Stands in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here): getters over its ad response, which holds nothing. */
public class q2_2 {
    public static Object u(v4_2 response) {
        return null;
    }

    public static Object v(v4_2 response) {
        return null;
    }

    public static Object w(v4_2 response) {
        return null;
    }

    public static Object x(v4_2 response) {
        return null;
    }

    public static Object y(v4_2 response) {
        return null;
    }
}
