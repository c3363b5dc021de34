// Stands in for the AppLovin SDK's full-screen ad-view lifecycle observer; no AppLovin ad ever shows.
package com.applovin.adview

class AppLovinFullscreenAdViewObserver
