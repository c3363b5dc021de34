package com.applovin.impl;

/** Stands in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here) and its value-mapping interface a_2. */
public class h3_2 {
    public interface a_2 {
        Object a(Object value);
    }
}
