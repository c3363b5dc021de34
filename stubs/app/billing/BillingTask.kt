// Stands in for the Facebook SDK's purchase auto-logging step run after a history query (an R8 lambda of version, context and kind); the app has no purchases, so there is nothing to log.
package app.billing

import android.content.Context
import com.facebook.appevents.iap.InAppPurchaseUtils

class BillingTask(val version: InAppPurchaseUtils.BillingClientVersion, val context: Context, val kind: Int) : Runnable {
    override fun run() {}
}
