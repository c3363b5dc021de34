/*
 * Shows a two-tab pager of photo lists with a header whose cast and disconnect buttons follow the
 * current cast session. setupViews reads the session and sets the visibility of those buttons only
 * once, when the view is set up, so a later change of connection is not reflected until the view
 * is rebuilt. The header back button and the system back both navigate up. Cast opens device
 * search tagged with the PHOTOS screen, and disconnect first shows a confirmation dialog.
 */
package com.bridaren.casttotv.presentation.ui.photo

import android.os.Bundle
import app.cast.ui.DeviceActionRunner
import app.dialogs.DisconnectDialog
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.binding.FragmentPhotoBinding
import app.cast.ui.TabTitleProvider
import app.connection.ConnectionHelper
import app.media.adapter.PhotoPagerAdapter
import app.photolist.PhotoListFragment
import app.tabs.TabLayoutMediator
import app.ui.BaseBindingFragment
import com.bridaren.casttotv.R

class PhotoFragment : BaseBindingFragment<FragmentPhotoBinding>() {

    override fun inflateBinding(inflater: LayoutInflater): FragmentPhotoBinding {
        return FragmentPhotoBinding.inflate(inflater)
    }

    override fun setupViews(view: View) {
        // Disconnect is offered only for a connected session that is not still connecting
        val session = context?.let { ConnectionHelper.getSession(it) }
        // With no context the session is null, so shouldShow is false and the cast button is
        // shown.
        val shouldShow = session != null && session.isConnected() &&
            context?.let { ConnectionHelper.getSession(it) }?.isConnecting() == false

        // Exactly one of the two buttons is visible at a time.
        binding.btnDisconnect.isVisible = shouldShow
        binding.btnCastToTv.isVisible = !shouldShow

        // Tab titles in the same order as listFragment, so title i labels page i.
        val photoFragment = listOf(
            getString(R.string.all),
            getString(R.string.my_library)
        )
        val listFragment = listOf(
            PhotoListFragment().apply {
                arguments = Bundle().apply {
                    // LIST_TYPE tells each PhotoListFragment which set of photos to list.
                    putString("LIST_TYPE", "ALL_PHOTO")
                }
            },
            PhotoListFragment().apply {
                arguments = Bundle().apply {
                    putString("LIST_TYPE", "MY_ALBUM_PHOTO")
                }
            },
        )

        // With no activity the adapter is null and the pager stays empty.
        val adapter = activity?.let { PhotoPagerAdapter(it, listFragment) }
        binding.viewPager.adapter = adapter

        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleProvider(photoFragment)).attach()

        // Tied to viewLifecycleOwner so the callback is removed with the view; it is enabled, so
        // it consumes back presses.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPress()
            }
        })

        binding.btnBack.setOnClickListener {
            backPress()
        }
        binding.btnCastToTv.setOnClickListener {
            connect()
        }
        binding.btnDisconnect.setOnClickListener {
            disconnect()
        }
    }

    private fun backPress() {
        findNavController().navigateUp()
    }

    private fun connect() {
        val bundle = Bundle()
        bundle.putString("screen", "PHOTOS")

        val action = R.id.action_photo_to_search_device

        findNavController().navigate(action, bundle)
    }

    private fun disconnect() {
        // Returns silently if the fragment is no longer attached.
        val context = context ?: return
        // The dialog is given the runner's invoke as its action.
        DisconnectDialog(context, DeviceActionRunner(context, 3, this)::invoke).show()
    }
}
