package com.google.ads.mediation.pangle;

/** Stands in for the Google Mobile Ads Pangle mediation adapter (an ad SDK not rebuilt): its log tag. */
public class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";
}
