// Stands in for the Facebook SDK's Play Billing wrapper of its purchase auto-logging (the SDK is a service not rebuilt here): the app has no purchases, so a history query finds none and goes straight on.
package com.facebook.appevents.iap

class InAppPurchaseBillingClientWrapperV5V7 {
    /**
     * Runs the handler at once on the caller's thread; the SDK runs it after Play Billing answers.
     */
    fun queryPurchaseHistory(productType: InAppPurchaseUtils.IAPProductType, completionHandler: Runnable) {
        completionHandler.run()
    }
}
