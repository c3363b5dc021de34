package app.ads.state

/**
 * Base of the native ad states a placement goes through (Loaded holds the ad).
 */
abstract class NativeAdState
