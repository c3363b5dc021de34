package com.appsflyer.internal;

/** Stand-in for an obfuscated internal class of the AppsFlyer SDK (attribution, not rebuilt here); it does nothing. */
public class AFi1iSDK {}
