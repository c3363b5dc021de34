/*
 * Shows the audio screen: a two-tab pager of list fragments, a back button, and either a cast
 * button or a disconnect button depending on the current connection. inflateBinding builds the
 * binding by hand from the layout. setupViews runs against that binding: it reads the connection
 * status once, links the pager to the tabs, and installs the back-press and click handlers.
 */
package com.bridaren.casttotv.presentation.ui.audio

import app.binding.FragmentAudioBinding
import app.media.adapter.PhotoPagerAdapter
import app.cast.ui.ActionClickListener
import app.cast.ui.NavigationAction
import app.cast.ui.TabTitleProvider
import app.tabs.TabLayoutMediator
import app.photolist.PhotoListFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import com.bridaren.casttotv.R
import com.google.android.material.tabs.TabLayout
import app.connection.ConnectionHelper
import app.ui.BaseBindingFragment

class AudioFragment : BaseBindingFragment<FragmentAudioBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): FragmentAudioBinding {
        // Inflated without a parent, so the returned view is the layout root itself; the later
        // cast to RelativeLayout throws if the layout's root is another type.
        val view = inflater.inflate(R.layout.fragment_audio, null, false)
        // Every lookup fails fast with a NullPointerException naming the missing resource, instead
        // of returning a half-filled binding.
        val btnBack = view.findViewById<AppCompatImageView>(R.id.btn_back)
            ?: throw missingView(view, R.id.btn_back)
        val btnCastToTv = view.findViewById<AppCompatImageView>(R.id.btn_cast_to_tv)
            ?: throw missingView(view, R.id.btn_cast_to_tv)
        val btnDisconnect = view.findViewById<AppCompatImageView>(R.id.btn_disconnect)
            ?: throw missingView(view, R.id.btn_disconnect)
        val tabs = view.findViewById<TabLayout>(R.id.tab_layout)
            ?: throw missingView(view, R.id.tab_layout)
        val mainContentLayout = view.findViewById<RelativeLayout>(R.id.mainContentLayout)
            ?: throw missingView(view, R.id.mainContentLayout)
        val permission = view.findViewById<AppCompatTextView>(R.id.tv_permission)
            ?: throw missingView(view, R.id.tv_permission)
        val vpMain = view.findViewById<ViewPager2>(R.id.vp_main)
            ?: throw missingView(view, R.id.vp_main)
        return FragmentAudioBinding(
            view as RelativeLayout,
            btnBack,
            btnCastToTv,
            btnDisconnect,
            tabs,
            vpMain
        )
    }

    // Thrown when a view required by the binding is missing from the layout
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    override fun setupViews(view: View) {
        // True only with a non-null context whose status is connected and not disconnecting; with
        // no context or a null status, both comparisons come out false, so the cast button is
        // shown.
        val isConnected =
            context?.let { ConnectionHelper.getConnectionStatus(it) }?.isConnected() == true &&
                context?.let { ConnectionHelper.getConnectionStatus(it) }?.isDisconnecting() == false

        // Exactly one of the disconnect and cast buttons is visible at a time.
        binding.btnDisconnect.visibility = if (isConnected) View.VISIBLE else View.GONE
        binding.btnCastToTv.visibility = if (isConnected) View.GONE else View.VISIBLE

        // Cập nhật Tabs
        val tabTitles = listOf(getString(R.string.all), getString(R.string.my_album))

        // Khởi tạo Fragment con
        val fragments = listOf(
            PhotoListFragment().apply { arguments = Bundle().apply { putString("LIST_TYPE", "ALL_AUDIO") } },
            PhotoListFragment().apply { arguments = Bundle().apply { putString("LIST_TYPE", "MY_ALBUM_AUDIO") } }
        )

        // With no attached activity the pager gets a null adapter and shows no pages.
        binding.vpMain.adapter = activity?.let { PhotoPagerAdapter(it, fragments) }

        // Tab i is titled from tabTitles[i] while page i is fragments[i], so the two lists must
        // keep the same length and order: the all title pairs with ALL_AUDIO and my_album with
        // MY_ALBUM_AUDIO.
        TabLayoutMediator(binding.tabLayout, binding.vpMain, TabTitleProvider(tabTitles, 0)).attach()

        // Back press handling
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, NavigationAction(this, 0))

        // Click actions
        binding.btnDisconnect.setOnClickListener(ActionClickListener(this, 2))

        binding.btnCastToTv.setOnClickListener(ActionClickListener(this, 1))

        binding.btnBack.setOnClickListener(ActionClickListener(this, 0))
    }
}
