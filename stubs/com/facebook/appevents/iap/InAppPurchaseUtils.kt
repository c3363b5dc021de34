// Stands in for the Facebook SDK's InAppPurchaseUtils types (billing-library version, product type) used by its purchase auto-logging (the SDK is a service not rebuilt here).
package com.facebook.appevents.iap

object InAppPurchaseUtils {
    enum class BillingClientVersion { NONE, V1, V2_V4, V5_V7 }

    enum class IAPProductType { INAPP, SUBS }
}
