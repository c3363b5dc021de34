package onboarding

import androidx.lifecycle.ViewModel

/**
 * Onboarding state that outlives the pages: which ad requests were already made and which page
 * positions were already logged.
 */
class OnboardingState : ViewModel() {
    var fullAdRequested = false

    var featureAdsRequested = false

    val loggedPositions = mutableMapOf<Int, Boolean>()
}
