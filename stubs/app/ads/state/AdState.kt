// Stand-in for the AzAds ad module's native-ad states (not rebuilt here): NO asks for no ad; a helper's slot is empty, loading, failed or loaded with its ad.
package app.ads.state

import app.ads.ApNativeAd

sealed class AdState {
    object NO : AdState()
}

object EmptyState : AdState()

object LoadingState : AdState()

object FailedState : AdState()

class LoadedState(val adNative: ApNativeAd) : AdState()
