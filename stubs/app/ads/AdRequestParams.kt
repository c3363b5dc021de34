// Stands in for the Mobile Ads SDK's internal request parameters (test device ids, mediation adapter extras).
package app.ads

import android.os.Bundle

class AdRequestParams {
    val deviceIds: MutableSet<String> = HashSet()
    val adapterExtras = Bundle()
}
