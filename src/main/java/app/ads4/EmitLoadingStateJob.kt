package app.ads4

import app.ads.state.LoadingState

/** Emits the ad loading state */
suspend fun emitLoadingStateJob(helper: NativeAdHelper) {
    // emit suspends, so callers launch this from a coroutine scope such as lifecycleScope.
    helper.stateHolder.emit(LoadingState)
}
