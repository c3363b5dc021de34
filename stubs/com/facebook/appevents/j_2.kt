// Stands in for the Facebook SDK's AppEventsLoggerImpl as R8 named it (j_2; g = log an implicit event): with no SDK the events go nowhere.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle

class j_2(context: Context?, applicationId: String?) {
    fun g(parameters: Bundle?, eventName: String?) {
    }
}
