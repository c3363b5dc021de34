package com.bridaren.casttotv.presentation.ui.feature

/** The second feature screen (FeatureScreenType.Feature2), opened at the first screen's scroll offset. */
class Feature2Activity : FeatureActivity()
