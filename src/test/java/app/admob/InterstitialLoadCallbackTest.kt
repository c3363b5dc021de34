package app.admob

import android.os.Looper
import app.adcallback.AdCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialLoadCallbackTest {
    @Test
    fun interstitialLoadWithNoNetworkReachesTheListenerAsAFailure() {
        val context = RuntimeEnvironment.getApplication()
        val failures = ArrayList<LoadAdError>()
        val loaded = ArrayList<InterstitialAd>()
        val listener = object : AdCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                failures.add(error)
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                loaded.add(ad)
            }
        }

        InterstitialAd.load(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", AdRequest.Builder().build(), InterstitialLoadCallback(listener, context))
        // The load result arrives through the main looper, so without idling neither list would
        // change.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one failure and no loaded ad means the failure reached the listener once and
        // nothing else was reported.
        assertEquals(1, failures.size)
        assertEquals(0, loaded.size)
    }
}
