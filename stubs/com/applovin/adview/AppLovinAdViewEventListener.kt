// Stands in for the AppLovin SDK's ad-view event listener; no AppLovin ad ever loads, so it is never called.
package com.applovin.adview

import com.applovin.sdk.AppLovinAd

interface AppLovinAdViewEventListener {
    fun adFailedToDisplay(ad: AppLovinAd?, adView: AppLovinAdView?, code: AppLovinAdViewDisplayErrorCode?)
}
