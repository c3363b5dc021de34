package com.bridaren.casttotv.presentation.ui.feature

/** The first feature screen (FeatureScreenType.Feature1): the first pick opens Feature2Activity. */
class Feature1Activity : FeatureActivity()
