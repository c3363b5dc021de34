package com.bridaren.casttotv.presentation.ui.onboarding

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import app.ads3.AdDisplayer
import app.ads3.getCurrentAdCount
import base.BaseActivity
import com.bridaren.casttotv.R
import app.config.AdsEnableConfig
import app.config.NativeAdPlacementN007
import app.config.RemoteConfigManager
import app.binding.OnboardingBinding
import app.dialogs.ViewClickListener
import onboarding.OnboardingPageChangeCallback
import onboarding.OnboardingSupplier
import onboarding.OnboardingPagerAdapter
import app.ads3.AdLifecycleController
import androidx.fragment.app.Fragment
import permissions.PermissionUtils

class OnboardingActivity : BaseActivity<OnboardingBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater) = OnboardingBinding.inflate(layoutInflater)
    val nativeAdLoader by lazy { OnboardingSupplier(this, 0)() as AdLifecycleController }
    val fragments by lazy { OnboardingSupplier(this, 1)() as List<Fragment> }
    val titleResIds = listOf(R.string.melcastr, R.string.screen_mirror, R.string.dis_connect_sharing, R.string.screen_updater)
    val descResIds = listOf(R.string.des_melcastr, R.string.des_one_time, R.string.des_saving_batery, R.string.des_translation)
    private val pagerAdapter by lazy { OnboardingSupplier(this, 2)() as OnboardingPagerAdapter }

    override fun setupViews() {
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.animation.scaleX = -1f
        } else {
            binding.animation.scaleX = 1f
        }
        binding.footerText.text = getString(titleResIds[DEFAULT_VALUE])
        binding.titleText.text = getString(descResIds[DEFAULT_VALUE])
        binding.subtitleText.setOnClickListener(ViewClickListener(this, 6))
        binding.pager.adapter = pagerAdapter
        val pageChangeCallback = OnboardingPageChangeCallback(this, 0)
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
    }

    fun getCurrentPage(): Int {
        return binding.pager.currentItem
    }

    override fun loadNativeAd() {
        nativeAdLoader.setupAdViews("native_onboarding")
    }

    fun loadAdsIfNeeded() {
        nativeAdLoader.run {
            updateAdState()
            AdDisplayer.run {
                val count = AdDisplayer.getCurrentAdCount(placement)
                val MIN_ADS = 2
                if (count < MIN_ADS) {
                    activityRef.get()?.let {
                        AdDisplayer.showAd(it, placement, MIN_ADS - count, true)
                    }
                }
            }
        }
    }

    fun hasRequiredPermissions(): Boolean {
        val prefs = RemoteConfigManager.getConfig()
        return prefs.isEnabled(NativeAdPlacementN007.INSTANCE) &&
               prefs.isEnabled(AdsEnableConfig.ADS_ENABLE) &&
               PermissionUtils.hasRequired(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getCurrentPage() == DEFAULT_VALUE) finish()
            else binding.pager.setCurrentItem(getCurrentPage() - 1, false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
