// Stands in for the Play Billing library's proxy activity (its result receiver w); the app has no purchases, so it is never started.
package com.android.billingclient.api

import android.app.Activity
import android.os.ResultReceiver

class ProxyBillingActivityV2 : Activity() {
    @JvmField
    var w: ResultReceiver? = null
}
