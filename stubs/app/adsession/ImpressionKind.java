package app.adsession;

/** Stands in for the IAB Open Measurement SDK's ImpressionType (an ad-verification SDK not rebuilt here). */
public enum ImpressionKind {
    /**
     * toString gives the constant name here, unlike the Open Measurement SDK's ImpressionType,
     * whose toString gives a camel-case string.
     */
    DEFINED_BY_JAVASCRIPT,
    UNSPECIFIED,
    LOADED,
    BEGIN_TO_RENDER,
    ONE_PIXEL,
    VIEWABLE,
    AUDIBLE,
    OTHER
}
