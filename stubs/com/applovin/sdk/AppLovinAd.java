package com.applovin.sdk;

/** Stand-in for the AppLovin SDK's AppLovinAd (an ad network not rebuilt here; no AppLovin ad ever loads). */
public interface AppLovinAd {}
