// Stands in for the AzAds ad module's reload callback after an interstitial could not show: whatever the reload answers, the wrapped listener moves on.
package app.ads

import app.adcallback.AdCallback
import com.google.android.gms.ads.LoadAdError

class ReloadAdListener(val listener: MultiStepAdListener, val kind: Int) : AdCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        listener.onNextAction()
    }

    override fun onNextAction() {
        listener.onNextAction()
    }
}
