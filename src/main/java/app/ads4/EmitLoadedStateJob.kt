package app.ads4

import app.ads.state.LoadedState
import app.ads.ApNativeAd

/** Emits the ad loaded state with the given native ad data */
suspend fun emitLoadedStateJob(helper: NativeAdHelper, nativeAd: ApNativeAd) {
    // emit suspends, so callers launch this from a coroutine scope such as lifecycleScope.
    helper.stateHolder.emit(LoadedState(nativeAd))
}
