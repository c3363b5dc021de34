package com.bridaren.casttotv.presentation.ui.language

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.admob.LambdaAction
import app.binding.ActivityLanguageBinding
import app.dialogs.ViewClickListener
import app.ui.callback.DispatchingCallback
import app.ui.language.LanguageAdapter
import app.ui.language.LanguageSelectionSequence
import base.BaseActivity
import com.bridaren.casttotv.model.LanguageScreenType
import data.LanguageData
import kotlinx.coroutines.launch

/**
 * The first-run language list. A pick goes to DispatchingCallback 4 (Lfo1 moves on to Lfo2), the
 * done button to ViewClickListener 5; the screen type comes from the ARG_SCREEN_TYPE extra.
 */
abstract class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {

    val languageAdapter by lazy { LanguageAdapter() }

    /**
     * Lazy and first read in setupViews; the cast throws if the result is not a
     * LanguageScreenType.
     */
    val screenType by lazy { LambdaAction(this, 6).invoke() as LanguageScreenType }

    companion object {
        /** Written by the Lfo1 screen before it opens Lfo2, so the second list opens where the first was. */
        var savedScrollOffset = 0
    }

    override fun inflateBinding(layoutInflater: LayoutInflater) = ActivityLanguageBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.list.layoutManager = LinearLayoutManager(this).apply {
            if (screenType is LanguageScreenType.Lfo.Lfo2) {
                // The offset is negated: a saved 120 places item 0 at -120 px, so the list opens
                // scrolled down by 120.
                scrollToPositionWithOffset(0, savedScrollOffset * -1)
            }
        }
        binding.list.adapter = languageAdapter
        languageAdapter.itemClickHandler = { DispatchingCallback(this, 4).invoke(it) }
        languageAdapter.submitList(LanguageData.languages)
        binding.closeButton.setOnClickListener(ViewClickListener(this, 5))
        lifecycleScope.launch { LanguageSelectionSequence(this@LanguageActivity) }
    }
}
