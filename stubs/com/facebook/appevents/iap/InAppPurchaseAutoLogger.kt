// Stands in for the Facebook SDK's InAppPurchaseAutoLogger, here only the key its crash shield marks (the SDK is a service not rebuilt here).
package com.facebook.appevents.iap

object InAppPurchaseAutoLogger
