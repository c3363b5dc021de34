package com.applovin.impl;

/** Stands in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here): a getter over its ad response, which holds nothing. */
public class a3_2 {
    public static Object h(v4_2 response) {
        return null;
    }
}
