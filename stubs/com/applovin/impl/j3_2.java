package com.applovin.impl;

/** Stands in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here): a value wrapper over a number, kept as it is. */
public class j3_2 {
    public static Object b(Long value) {
        return value;
    }
}
