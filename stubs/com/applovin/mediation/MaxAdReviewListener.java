package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK MaxAdReviewListener; no AppLovin ad ever loads. */
public interface MaxAdReviewListener {}
