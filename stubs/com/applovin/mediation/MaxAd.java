package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK MaxAd; no AppLovin ad ever loads, so none exists. */
public interface MaxAd {}
