/*
 * Builds a two-tab video screen. inflateBinding finds each required view in the inflated layout
 * and wraps the views in a VideoBinding, or throws with the resource name of the first missing
 * view; setupViews then uses that binding. setupViews shows either the disconnect button or the
 * cast button, depending on connection status. It creates two PhotoListFragment pages that differ
 * only in their LIST_TYPE argument and gives them to a pager whose tabs are titled from string
 * resources. The back press and the three buttons go to listener objects that are built from this
 * fragment and a small integer.
 */
package com.bridaren.casttotv.presentation.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.bridaren.casttotv.R
import app.binding.VideoBinding
import app.cast.ui.NavigationAction
import app.cast.ui.TabTitleProvider
import app.photolist.PhotoListFragment
import app.media.adapter.PhotoPagerAdapter
import app.video.listeners.VideoFragmentClickListener
import app.tabs.TabLayoutMediator
import app.ui.BaseBindingFragment
import app.connection.ConnectionHelper

class VideoFragment: BaseBindingFragment<VideoBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): VideoBinding {
        val view = inflater.inflate(R.layout.video, null, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.btnBack
        // The first lookup that returns null leaves the block through return@run while id still
        // holds that view's ID, so the code after the block names exactly the missing view. Only a
        // complete set of views reaches the return inside the block.
        run {
            val btnBack = view.findViewById<AppCompatImageView>(id) ?: return@run
            id = R.id.btnCastToTv
            val btnCastToTv = view.findViewById<AppCompatImageView>(id) ?: return@run
            id = R.id.btnDisconnect
            val btnDisconnect = view.findViewById<AppCompatImageView>(id) ?: return@run
            id = R.id.tabLayout
            val tabLayout = view.findViewById<TabLayout>(id) ?: return@run
            // frAdsTop and tvTitle must exist in the layout, but they are not kept in the binding.
            id = R.id.frAdsTop
            view.findViewById<RelativeLayout>(id) ?: return@run
            id = R.id.tvTitle
            view.findViewById<AppCompatTextView>(id) ?: return@run
            id = R.id.pager
            val pager = view.findViewById<ViewPager2>(id) ?: return@run
            // The layout's root must be a RelativeLayout, or this cast throws a
            // ClassCastException.
            return VideoBinding(
                view as RelativeLayout,
                btnBack,
                btnCastToTv,
                btnDisconnect,
                tabLayout,
                pager
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews(view: View) {
        // Connected to a device and not disconnecting from it
        val isConnected = context?.let { ConnectionHelper.getConnectionStatus(it) }?.let {
            // The value is false when there is no context or no status. For example, isConnected
            // true with isDisconnecting true gives false, so the cast button is shown.
            it.isConnected && context?.let { context -> ConnectionHelper.getConnectionStatus(context) }?.isDisconnecting == false
        } ?: false
        // Because both lines use the same flag, exactly one of the two buttons is visible.
        binding.btnDisconnect.visibility = if (isConnected) View.VISIBLE else View.GONE
        binding.btnCastToTv.visibility = if (isConnected) View.GONE else View.VISIBLE
        val tabTitles = listOf(getString(R.string.str_all_video), getString(R.string.str_my_album))
        val allVideoFr = PhotoListFragment()
        val myAlbumsFr = PhotoListFragment()
        // VideoPreviewFragment reads the same LIST_TYPE key and strips "_VIDEO" from it.
        val b1 = Bundle().apply {
            putString("LIST_TYPE", "ALL_VIDEO")
        }
        allVideoFr.arguments = b1
        val b2 = Bundle().apply {
            putString("LIST_TYPE", "MY_ALBUM_VIDEO")
        }
        myAlbumsFr.arguments = b2
        // The fragment order must match the order of tabTitles, because both are indexed by page
        // position.
        val fragments: List<Fragment> = listOf(allVideoFr, myAlbumsFr)
        // When the fragment has no activity, adapter is null and the pager shows no pages.
        val adapter = activity?.let { PhotoPagerAdapter(it, fragments) }
        binding.pager.adapter = adapter
        TabLayoutMediator(binding.tabLayout, binding.pager, TabTitleProvider(tabTitles, 2)).attach()
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, NavigationAction(this, 17))
        binding.btnBack.setOnClickListener(VideoFragmentClickListener(this, 0))
        binding.btnCastToTv.setOnClickListener(VideoFragmentClickListener(this, 1))
        binding.btnDisconnect.setOnClickListener(VideoFragmentClickListener(this, 2))
    }
}
