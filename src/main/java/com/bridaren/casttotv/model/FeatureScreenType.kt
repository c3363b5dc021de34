package com.bridaren.casttotv.model

import java.io.Serializable

/** Which feature screen is shown: Feature1 after the onboarding, Feature2 after the first pick on Feature1. */
sealed class FeatureScreenType : Serializable {
    /**
     * Compare with is, not ===: deserializing makes a new instance.
     */
    object Feature1 : FeatureScreenType()

    object Feature2 : FeatureScreenType()
}
