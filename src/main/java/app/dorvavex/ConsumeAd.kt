/*
 * A preload state that carries one loaded native ad.
 */
package app.dorvavex

import app.ads.ApNativeAd

data class Consume(val apNativeAd: ApNativeAd) : PreloadState()
