package com.applovin.impl.sdk.nativeAd;

/** Stand-in for the AppLovin SDK's internal native ad (an ad network not rebuilt here; no AppLovin ad ever loads). */
public class AppLovinNativeAdImpl {
    public static Object u(com.applovin.impl.v4_2 response) {
        return null;
    }
}
