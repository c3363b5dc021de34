/*
 * Shows a screen-mirroring screen whose back image, two text views and system back press each
 * forward to a listener object built from this fragment and an index. After the views are set up,
 * onLoadData reads a remote config flag to show or hide the banner frame, then attaches the banner
 * manager to that frame and requests an ad.
 */
package com.bridaren.casttotv.presentation.ui.screen_mirroring

import android.view.LayoutInflater
import android.view.View
import app.ads.banner.BannerAdManager
import app.ui.BaseBindingFragment
import app.ui.callback.BackPressedCallback
import app.config.RemoteConfigManager
import app.binding.ScreenMirroringBinding
import zenrevo.MirroringClickListener

class ScreenMirroringFragment :
    BaseBindingFragment<ScreenMirroringBinding>() {

    /**
     * Built lazily on first use in onLoadData, since requireActivity throws unless the fragment is
     * attached.
     */
    private val adsBannerManager by lazy { BannerAdManager(requireActivity()) }

    override fun inflateBinding(inflater: LayoutInflater): ScreenMirroringBinding = ScreenMirroringBinding.inflate(inflater)


    override fun setupViews(view: View) {
        binding.backImage.setOnClickListener(MirroringClickListener(this, 0))
        binding.primaryText.setOnClickListener(MirroringClickListener(this, 1))
        binding.secondaryText.setOnClickListener(MirroringClickListener(this, 2))
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressedCallback(this, 11))
    }

    override fun onLoadData() {
        val showBanner = RemoteConfigManager.getConfig().isAdsEnabled()
        binding.frAdsBanner.visibility = if (showBanner) View.VISIBLE else View.GONE

        adsBannerManager.attachTo(binding.frAdsBanner)
        adsBannerManager.loadAd()
    }

}
