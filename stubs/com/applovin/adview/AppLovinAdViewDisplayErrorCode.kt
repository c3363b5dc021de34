// Stands in for the AppLovin SDK's ad-view display error codes.
package com.applovin.adview

enum class AppLovinAdViewDisplayErrorCode { UNSPECIFIED }
