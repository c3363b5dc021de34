package app.ads4

import app.ads.state.FailedState

/** Emits the ad failed state */
suspend fun emitFailedStateJob(helper: NativeAdHelper) {
    // emit suspends, so callers launch this from a coroutine scope such as lifecycleScope.
    helper.stateHolder.emit(FailedState)
}
