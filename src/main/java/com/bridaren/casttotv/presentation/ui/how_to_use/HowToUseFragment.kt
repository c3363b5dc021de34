package com.bridaren.casttotv.presentation.ui.how_to_use

import androidx.fragment.app.Fragment

/**
 * Destination of the home screen's help button (action_home_to_how_to_use) in the cast graph.
 */
class HowToUseFragment : Fragment()
