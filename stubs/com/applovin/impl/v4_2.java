package com.applovin.impl;

/** Stands in for an obfuscated internal ad-response class of the AppLovin MAX SDK (an ad network not rebuilt here); no AppLovin ad ever loads, so none is built. */
public class v4_2 {
}
