package app.ads4

import app.ads.AdManager
import app.ads.state.AdState
import app.ads.state.EmptyState
import app.ads.state.LoadedState
import app.ads.state.LoadingState

/**
 * Updates the container and shimmer visibility for the given state and,
 * once an ad is loaded, populates the native ad view with it.
 */
fun populateAdViewJob(state: AdState, helper: NativeAdHelper) {
    val container = helper.adContainer
    val shimmer = helper.shimmerLayout

    // Loading state visibility
    if (container != null) {
        helper.setViewVisible(container, state !is LoadingState && helper.isLoadingState())
    }
    if (shimmer != null) {
        // The shimmer is visible only for EmptyState with nothing pending. Any other state hides
        // it.
        helper.setViewVisible(shimmer, state is EmptyState && helper.pending == null)
    }

    // Populate native ad view
    if (state is LoadedState) {
        // Both views are required. If either is null, the loaded ad is not populated.
        if (helper.adContainer != null && helper.shimmerLayout != null) {
            AdManager.getInstance().populateNativeAdView(
                state.adNative, helper.adContainer!!, helper.shimmerLayout!!, helper.activity
            )
            AdManager.getInstance()
        }
        if (helper.usePreloadOption) {
            helper.option
        }
    }
}
