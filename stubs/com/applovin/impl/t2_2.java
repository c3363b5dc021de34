package com.applovin.impl;

/** Stand-in for an obfuscated internal class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so it does nothing. */
public class t2_2 {}
