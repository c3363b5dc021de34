package com.applovin.sdk;

/** Stand-in for the AppLovin SDK AppLovinPostbackListener; no postback is ever sent. */
public interface AppLovinPostbackListener {}
