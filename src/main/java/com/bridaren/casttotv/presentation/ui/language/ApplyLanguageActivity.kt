package com.bridaren.casttotv.presentation.ui.language

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityApplyLanguageBinding
import app.dialogs.ViewClickListener
import app.ui.language.ApplyLanguageSequence
import base.BaseActivity
import kotlinx.coroutines.launch

/**
 * Shows the spinner while the picked language is applied, then moves on to onboarding
 * (ApplyLanguageSequence, or a tap through ViewClickListener 4).
 */
class ApplyLanguageActivity : BaseActivity<ActivityApplyLanguageBinding>() {

    /** Set once onboarding has been started, so it starts at most once. */
    var hasNavigated = false

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivityApplyLanguageBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.closeButton.setOnClickListener(ViewClickListener(this, 4))
        // Runs in lifecycleScope, so the sequence stops when the activity is destroyed. The tap on
        // closeButton also leads on; hasNavigated keeps onboarding to one start.
        lifecycleScope.launch { ApplyLanguageSequence(this@ApplyLanguageActivity) }
    }
}
