package com.bridaren.casttotv.presentation.ui.how_to_use

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.cast.ui.NavigationAction
import app.dialogs.ViewClickListener
import com.bridaren.casttotv.R

/**
 * Destination of the home screen's help button (action_home_to_how_to_use) in the cast graph: the
 * guide's four pages (the onboarding titles and pictures) in one scrolling list; its back button
 * (ViewClickListener 2) and the system back (NavigationAction 7) pop it.
 */
class HowToUseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_how_to_use, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireViewById throws when btnBack is missing from the layout, instead of returning
        // null.
        view.requireViewById<View>(R.id.btnBack).setOnClickListener(ViewClickListener(this, 2))
        // Bound to viewLifecycleOwner, so the callback goes away with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, NavigationAction(this, 7))
    }
}
