package app.ads.display

/**
 * Base of the display states of a native ad (Ready: the held ad can be shown).
 */
abstract class NativeAdDisplayState
