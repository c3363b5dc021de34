/*
 * Settings screen with rows for language, sharing, rating, privacy policy and terms of use. The
 * policy and terms rows check the network first. When connected, they pass a LinkFragment carrying
 * a URL and title bundle to backToGlobal with the fragmentHost container. Otherwise they show a
 * toast. The rate button is hidden for users already marked as rated, and showDialog keeps a
 * single rating dialog from being shown twice.
 */
package com.bridaren.casttotv.presentation.ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingFragment
import com.bridaren.casttotv.R
import app.binding.SettingBinding
import util.NetworkUtils
import app.dialogs.RatingDialogFragment
import kotlinx.coroutines.launch

class SettingFragment : BaseBindingFragment<SettingBinding>() {
    /**
     * Reused across taps, so the isAdded check in showDialog always looks at the same instance.
     */
    private val dialog by lazy {
        RatingDialogFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater): SettingBinding {
        return SettingBinding.inflate(inflater)
    }

    override fun setupViews(view: View) {
        // Checked when the views are set up; a user already marked as rated never sees the button.
        binding.btnRateApp.visibility =
            if (preferences.isRated()) View.GONE else View.VISIBLE
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backToGlobal()
            }
        })
        binding.tapBack.setOnClickListener(View.OnClickListener {
            backToGlobal()
        })
        binding.tapLanguage.setOnClickListener(View.OnClickListener {
            backToGlobal(R.id.fragmentHost, LanguageSettingFragment())
        })
        binding.tapShareApp.setOnClickListener(View.OnClickListener {
            share(context)
        })
        binding.btnRateApp.setOnClickListener(View.OnClickListener {
            // reviewApp runs only when the dialog reports a rating, not on the tap itself.
            showDialog {
                reviewApp(context)
            }
        })
        binding.tapPolicy.setOnClickListener(View.OnClickListener {
            activity?.let { activity ->
                if (NetworkUtils.isNetworkConnected(activity)) {
                    backToGlobal(
                        R.id.fragmentHost, LinkFragment().apply {
                        val bundle = Bundle()
                        bundle.putString("URL", "http://www.googleapis.com/")
                        bundle.putString("TYPE", activity.getString(R.string.privacy_policy))
                            arguments = bundle
                        }
                    )
                } else {
                    // The toast runs in the fragment's lifecycleScope, so it is skipped if that
                    // scope is already cancelled.
                    lifecycleScope.launch {
                        activity.runOnUiThread {
                            Toast.makeText(activity,
                                getString(R.string.msg_error_connect_to_the_internet), Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        })
        // Same flow as the privacy row, with the terms-of-use string as the page title.
        binding.tapTermsUses.setOnClickListener(View.OnClickListener {
            activity?.let { activity ->
                if (NetworkUtils.isNetworkConnected(activity)) {
                    backToGlobal(
                        R.id.fragmentHost, LinkFragment().apply {
                        val bundle = Bundle()
                        bundle.putString("URL", "http://www.googleapis.com/")
                        bundle.putString("TYPE", activity.getString(R.string.term_of_use))
                            arguments = bundle
                        }
                    )
                } else {
                    lifecycleScope.launch {
                        activity.runOnUiThread {
                            Toast.makeText(activity,
                                getString(R.string.msg_error_connect_to_the_internet), Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        })

    }

    /**
     * Each accepted call replaces onRateCallback, so the dialog runs the most recent function.
     * While the dialog is added, the call is ignored: a quick second tap neither reopens it nor
     * swaps the callback.
     */
    fun showDialog(function: () -> Unit) {
        if (!dialog.isAdded) {
            dialog.onRateCallback = {
                function()
            }
            dialog.showDialog(childFragmentManager)
        }
    }

}
