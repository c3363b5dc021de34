package com.applovin.impl.sdk.ad;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public class b {
    public static Object D(com.applovin.impl.v4_2 response) {
        return null;
    }

    public static Object F(com.applovin.impl.v4_2 response) {
        return null;
    }

    public static Object G(com.applovin.impl.v4_2 response) {
        return null;
    }

    public static Object H(com.applovin.impl.v4_2 response) {
        return null;
    }

    public static Object I(com.applovin.impl.v4_2 response) {
        return null;
    }

    public static Object u(com.applovin.impl.v4_2 response) {
        return null;
    }

    public static Object y(com.applovin.impl.v4_2 response) {
        return null;
    }
}
