/*
 * Runs the home screen. It shows the native ad slot only when remote config allows it, mirrors the
 * cast session state, wires the buttons to click listeners and shows a rating dialog once. It also
 * makes the back button wait on a chain of permission checks. On that chain, a missing media
 * permission launches a multi-permission request. Its result leads to
 * requestNotificationPermission, which asks for notifications, then full-screen intent access, and
 * finally schedules an alarm. The launchers are fields, so they are registered when the fragment
 * is constructed, which the Activity Result API requires before the fragment starts.
 */
package com.bridaren.casttotv.presentation.ui.home

import app.common.DialogUtils
import app.binding.FragmentHomeBinding

import app.dialogs.RatingDialogFragment
import app.dialogs.OptionsFragment
import app.dialogs.AcceptFragment

import app.home.handlers.HomeActionFunction
import app.home.handlers.HomeClickListener

import app.lockscreen.alarm.AlarmScheduler

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import app.video.ui.HomeViewModel

import app.config.AdsEnableConfig
import app.config.NativeAdPlacementN013
import app.config.RemoteConfigManager

import h3.MediaPermissions

import app.connection.ConnectionHelper

import app.ads3.AdLifecycleController

import app.ui.BaseBindingFragment
import app.cast.ui.NavigationAction

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {

    val homeViewModelLazy: Lazy<HomeViewModel> = viewModels()

    val ratingDialog: Lazy<RatingDialogFragment> = lazy { RatingDialogFragment() }
    /**
     * Built by calling a HomeActionFunction with index 17 and casting the result; being lazy, the
     * dialog is created once, on first access.
     */
    private val promoDialog: Lazy<AcceptFragment> = lazy { HomeActionFunction(this, 17)() as AcceptFragment }
    private val nativeAdLoader: Lazy<AdLifecycleController> = lazy { HomeActionFunction(this, 18)() as AdLifecycleController }

    override fun inflateBinding(inflater: LayoutInflater): FragmentHomeBinding =
        FragmentHomeBinding.inflate(inflater)

    override fun onLoadData() {
        binding.let { binding ->
            val config = RemoteConfigManager.getConfig()
            // The slot needs both the placement flag and the global ads flag. If either is off it
            // is GONE and takes no layout space.
            binding.flNativeAd.visibility =
                if (config.isEnabled(NativeAdPlacementN013.INSTANCE) &&
                    config.isEnabled(AdsEnableConfig.ADS_ENABLE)
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The loader is set up and updated even when the slot is hidden.
            nativeAdLoader.value.apply {
                setupAdViews("native_home")
                updateAdState()
            }
        }
    }

    /**
     * The session counts as connected only if it exists, is connected and is not disconnecting.
     * For example, a session that is connected but disconnecting gives false, so layoutConnected
     * is GONE and the connect button is VISIBLE.
     */
    override fun setupViews(view: View) = binding.let { binding ->
        val deviceInfo = context?.let { ConnectionHelper.getSession(it) }
        (deviceInfo != null && deviceInfo.isConnected() &&
                context?.let { ConnectionHelper.getSession(it) }?.isDisconnecting() == false).let {
            binding.layoutConnected.visibility = if (it) View.VISIBLE else View.GONE
            // INVISIBLE keeps the button's space, so the layout does not shift when connected.
            binding.btnConnectToTheTV.visibility = if (it) View.INVISIBLE else View.VISIBLE
        }
        // With no context or no session the name is set to null, which shows empty text.
        binding.tvDeviceName.text = context?.let { ConnectionHelper.getSession(it) }?.castDevice?.friendlyName
        binding.btnConnectToTheTV.setOnClickListener(HomeClickListener(this, 7))
        binding.btnPhoto.setOnClickListener(HomeClickListener(this, 8))
        binding.btnImage.setOnClickListener(HomeClickListener(this, 0))
        binding.btnVideo.setOnClickListener(HomeClickListener(this, 1))
        binding.btnAudio.setOnClickListener(HomeClickListener(this, 2))
        binding.btnHelp.setOnClickListener(HomeClickListener(this, 3))
        binding.btnSetting.setOnClickListener(HomeClickListener(this, 4))
        binding.layoutConnected.setOnClickListener(HomeClickListener(this, 5))
        binding.btnMirror.setOnClickListener(HomeClickListener(this, 6))
        // Shows only if enabled, not already added and not shown before. The flag is saved right
        // after showing, so later setupViews calls skip it.
        if (preferences.isConnectDialogEnabled() && !
            ratingDialog.value.isAdded &&
            !preferences.isConnectDialogShown()
        ) {
            ratingDialog.value.apply {
                onRateCallback = HomeActionFunction(this@HomeFragment, 0)::invoke
                onDismissCallback = HomeActionFunction(this@HomeFragment, 2)::invoke
                showDialog(this@HomeFragment.childFragmentManager)
            }
            preferences.setConnectDialogShown(true)
        }
        // Tied to viewLifecycleOwner, so the callback goes away with the view. The navigation
        // action runs only if every media permission is already granted.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requestPermissions { NavigationAction(this@HomeFragment, 6).handleOnBackPressed() }
                }
            }
        )
        preferences.hasOpenedHome = true
    }

    /**
     * Runs the check again when the launched screen returns, whatever its result code.
     */
    val fullScreenIntentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { requestNotificationPermission() }

    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> if (isGranted) requestNotificationPermission() }

    /**
     * For each of the two storage or image keys in the result, whether granted or not, the chain
     * continues, but only while the view still exists.
     */
    private val multiplePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        result.forEach { (permission, _) ->
            if (
                permission == "android.permission.READ_EXTERNAL_STORAGE" ||
                permission == "android.permission.READ_MEDIA_IMAGES"
            ) {
                view?.let { requestNotificationPermission() }
            }
        }
    }

    /**
     * Checks run in order and only the first failing step acts. For example, on API 34 with
     * notifications granted but full-screen intents not allowed, the options dialog opens. Its
     * callback and the launchers above re-enter here until every check passes and the alarm is
     * scheduled.
     */
    fun requestNotificationPermission() {
        if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                getMainActivity(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else if (
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
            (getMainActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .canUseFullScreenIntent().not()
        ) {
            OptionsFragment().apply {
                callback = HomeActionFunction(this@HomeFragment, 13)::invoke
            }.show(childFragmentManager, OptionsFragment::class.simpleName)
        } else {
            AlarmScheduler.scheduleNextAlarm(getMainActivity())
        }
    }

    /** Tells that the phone is offline once the forced "network available" flag is cleared. */
    fun handleNotConnectedNetwork() {
        DialogUtils.showNoNetworkDialog(requireActivity(), {}, {})
    }

    fun getMainActivity(): MainActivity {
        // Throws if the fragment is not attached to a MainActivity.
        return activity as MainActivity
    }

    /**
     * When some media permission is missing, the whole set for this SDK level is requested and the
     * method returns without calling function; the result goes on to the notification flow
     * instead. With no context, function runs with no checks.
     */
    fun requestPermissions(function: () -> Any?) {
        context?.let {
            (
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> MediaPermissions.permissionsApi33
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> MediaPermissions.permissionsApi30
                        else -> MediaPermissions.legacyPermissions
                    }
                    ).forEach { permission ->
                if (ContextCompat.checkSelfPermission(
                        it,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    val permissions = when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> MediaPermissions.permissionsApi33
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> MediaPermissions.permissionsApi30
                        else -> MediaPermissions.legacyPermissions
                    }
                    multiplePermissionsLauncher.launch(permissions)
                    return
                }
            }
        }
        function.invoke()
    }

    fun showDialog() {
        // The isAdded check keeps the same dialog instance from being added twice, which the
        // fragment manager rejects.
        if (promoDialog.value.isAdded.not()) {
            promoDialog.value.apply {
                showDialog(this@HomeFragment.childFragmentManager)
            }
        }
    }
}
