package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK MaxError; no AppLovin ad is ever requested. */
public interface MaxError {}
