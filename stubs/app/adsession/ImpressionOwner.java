package app.adsession;

/** Stands in for the IAB Open Measurement SDK's Owner (an ad-verification SDK not rebuilt here). */
public enum ImpressionOwner {
    /**
     * toString gives the constant name here, unlike the Open Measurement SDK's Owner, whose
     * toString gives a lower-case string.
     */
    NATIVE,
    JAVASCRIPT,
    NONE
}
