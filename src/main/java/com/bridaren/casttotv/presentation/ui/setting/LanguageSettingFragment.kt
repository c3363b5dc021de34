/*
 * Shows the selectable languages in a list and applies the chosen one when Done is tapped.
 * setupViews fills the adapter from the shared LanguageData list and marks the stored language
 * code as selected. onViewReady wires the back tap, the Done button and the system back button.
 */
package com.bridaren.casttotv.presentation.ui.setting

import app.ui.language.LanguageAdapter
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.ui.BaseBindingFragment
import data.LanguageData
import app.binding.LanguageSettingBinding

class LanguageSettingFragment : BaseBindingFragment<LanguageSettingBinding>() {
    /**
     * Created lazily on first use in setupViews, so each fragment instance keeps one adapter.
     */
    private val languageAdapter by lazy {
        LanguageAdapter()
    }

    override fun inflateBinding(inflater: LayoutInflater): LanguageSettingBinding {
        return LanguageSettingBinding.inflate(inflater)
    }

    override fun onViewReady() {
        binding.tapBack.setOnClickListener {
            backToGlobal()
        }
        binding.btnDone.setOnClickListener {
            applyLanguage()
        }
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and does not pile up if the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backToGlobal()
            }
        })
    }

    override fun setupViews(view: View) {
        binding.rcvLanguage.adapter = languageAdapter
        // A tap only moves the selection inside the adapter; nothing is applied until Done calls
        // applyLanguage.
        languageAdapter.itemClickHandler = {
            languageAdapter.selectItem(it)
        }
        // LanguageData.languages is a shared list, so clearing isDefault here changes it for every
        // other reader too. Clearing it first leaves the stored preference as the only source of
        // the selection.
        LanguageData.languages.forEach {
            it.isDefault = false
        }
        languageAdapter.submitList(LanguageData.languages)
        // Marks the stored language (default "en") as the selected item
        languageAdapter.setSelectedItem(preferences.setLanguageCode)
    }
}
