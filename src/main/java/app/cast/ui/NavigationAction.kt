/*
 * Defines one OnBackPressedCallback that replaces many screen-specific back handlers. The integer
 * kind chooses a branch, and target supplies the fragment, activity, NavController or
 * FragmentManager that the branch acts on. Most branches pop a navigation back stack. Kinds 4 and
 * 5 navigate through the host RemoteActivity, kinds 6 and 10 may show a rating dialog instead of
 * leaving, and kind 16 defers to a FragmentManager. The two constructors differ only in parameter
 * order and in whether the callback starts enabled. A disabled callback does nothing until
 * isEnabled is set to true.
 */
package app.cast.ui

import com.bridaren.casttotv.R
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerAccess
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.config.RemoteConfigManager
import app.config.RateConfig
import app.home.handlers.HomeActionFunction
import app.remote.ui.RemoteActionCallback
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.model.RateInfo
import com.bridaren.casttotv.presentation.ui.audio.AudioFragment
import com.bridaren.casttotv.presentation.ui.audio.AudioPreviewFragment
import com.bridaren.casttotv.presentation.ui.connectingTV.ConnectingTVFragment
import com.bridaren.casttotv.presentation.ui.discovery.DiscoveryFragment
import com.bridaren.casttotv.presentation.ui.discovery.DiscoverySuccessFragment
import com.bridaren.casttotv.presentation.ui.home.HomeFragment
import com.bridaren.casttotv.presentation.ui.how_to_use.HowToUseFragment
import com.bridaren.casttotv.presentation.ui.photo.PhotoFragment
import com.bridaren.casttotv.presentation.ui.photo.PhotoPreviewFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import com.bridaren.casttotv.presentation.ui.screen_mirroring.ScreenMirroringFragment
import com.bridaren.casttotv.presentation.ui.search_device.SearchDeviceFragment
import com.bridaren.casttotv.presentation.ui.setting.LanguageSettingFragment
import com.bridaren.casttotv.presentation.ui.setting.LinkFragment
import com.bridaren.casttotv.presentation.ui.setting.SettingFragment
import com.bridaren.casttotv.presentation.ui.video.VideoFragment
import com.bridaren.casttotv.presentation.ui.video.VideoPreviewFragment
import com.google.gson.Gson

/**
 * Back-press handler whose behaviour is picked by kind; target holds the object that branch casts
 * to, so a mismatched pair fails with ClassCastException on the first back press.
 */
class NavigationAction : OnBackPressedCallback {
    val kind: Int
    val target: Any?

    // The flag only selects this overload; callbacks created through it start disabled.
    constructor(kind: Int, target: Any?, startDisabled: Boolean) : super(false) {
        this.kind = kind
        this.target = target
    }

    /**
     * Sets the same fields as the other constructor, but the callback starts enabled, so it
     * handles back presses as soon as it is registered with a dispatcher.
     */
    constructor(target: Any?, kind: Int) : super(true) {
        this.kind = kind
        this.target = target
    }

    override fun handleOnBackPressed() {
        // Every kind from 18 upward falls through to the VideoPreviewFragment branch.
        when (kind) {
            // Kinds 0, 1, 7 to 9, 11 to 15 and 17 pop the NavController found from the target
            // fragment. popBackStack returns false and leaves the graph unchanged when nothing is
            // left to pop.
            0 -> {
                (target as AudioFragment).findNavController().popBackStack()
            }
            1 -> {
                (target as AudioPreviewFragment).findNavController().popBackStack()
            }
            // Kind 2 receives the NavController itself rather than a fragment that owns one.
            2 -> {
                (target as NavController).popBackStack()
            }
            3 -> {
                (target as ConnectingTVFragment).releaseConnection()
            }
            // The fragment's myActivity must be a RemoteActivity, whose navController then follows
            // R.id.nav_discovery_back with no arguments. Kind 5 does the same from the success
            // screen.
            4 -> {
                ((target as DiscoveryFragment).myActivity as RemoteActivity).navController.navigate(
                    R.id.nav_discovery_back,
                    null
                )
            }
            5 -> {
                ((target as DiscoverySuccessFragment).myActivity as RemoteActivity).navController.navigate(
                    R.id.nav_discovery_back,
                    null
                )
            }
            6 -> {
                (target as HomeFragment).run {
                    val remoteConfig = RemoteConfigManager.getInstance()
                    // runCatching turns any Gson or config failure into null. A null result from
                    // fromJson also falls through to the built-in default RateInfo below.
                    val rateDialog = runCatching {
                        Gson().fromJson(
                            remoteConfig.getString(RateConfig.RATING_CONFIG),
                            RateInfo::class.java
                        )
                    }.getOrNull()
                    val showInappStr = (rateDialog ?: RateInfo("1,2,3,4,5", "1,3,5,7"))
                        .showRateDialogWhenBackApp.split(",").toMutableList()
                    // showRateDialogWhenBackApp is a comma-separated list of app states. With the
                    // list "1,3,5" and appState 3, the rating dialog is offered, unless the app is
                    // already rated. With appState 2, the fragment's showDialog() runs instead.
                    if (showInappStr.contains(MyApplication.appState.toString()) &&
                        !preferences.isRated()
                    ) {
                        // The isAdded check keeps a repeated back press from showing the same
                        // dialog instance twice. appState only advances when the dialog is
                        // actually shown, so the next back press is matched against the next
                        // state.
                        if (!ratingDialog.value.isAdded) {
                            MyApplication.appState++
                            ratingDialog.value.onRateCallback = HomeActionFunction(this, 5)::invoke
                            ratingDialog.value.onDismissCallback =
                                HomeActionFunction(this, 6)::invoke
                            ratingDialog.value.showDialog(childFragmentManager)
                        }
                    } else {
                        showDialog()
                    }
                }
            }
            7 -> {
                (target as HowToUseFragment).findNavController().popBackStack()
            }
            8 -> {
                (target as PhotoFragment).findNavController().popBackStack()
            }
            9 -> {
                (target as PhotoPreviewFragment).findNavController().popBackStack()
            }
            10 -> {
                (target as RemoteActivity).run {
                    // Once the app is rated, back closes the activity directly; otherwise the
                    // rating dialog is shown first.
                    if (!preferencesLazy.isRated()) {
                        // As in kind 6, isAdded stops a second show while the dialog is up. The
                        // rate and dismiss callbacks are RemoteActionCallback kinds 2 and 3 on the
                        // same activity.
                        if (!ratingDialogLazy.value.isAdded) {
                            ratingDialogLazy.value.onRateCallback = RemoteActionCallback(this, 2)
                            ratingDialogLazy.value.onDismissCallback =
                                RemoteActionCallback(this, 3)
                            ratingDialogLazy.value.showDialog(supportFragmentManager)
                        }
                    } else {
                        finish()
                    }
                }
            }
            11 -> {
                (target as ScreenMirroringFragment).findNavController().popBackStack()
            }
            12 -> {
                (target as SearchDeviceFragment).findNavController().popBackStack()
            }
            13 -> {
                (target as LanguageSettingFragment).findNavController().popBackStack()
            }
            14 -> {
                (target as LinkFragment).findNavController().popBackStack()
            }
            15 -> {
                (target as SettingFragment).findNavController().popBackStack()
            }
            16 -> {
                // Pops the fragment back stack, or hands the back press on to the dispatcher.
                (target as FragmentManager).run {
                    // Pending fragment transactions run first, so the manager's own callback
                    // reflects the back stack they produce before its enabled state is read.
                    FragmentManagerAccess.execPendingActions(this, true)
                    if (FragmentManagerAccess.onBackPressedCallback(this).isEnabled) {
                        // popBackStackImmediate pops synchronously, so the top entry is gone
                        // before this method returns.
                        popBackStackImmediate()
                    } else {
                        FragmentManagerAccess.onBackPressedDispatcher(this).onBackPressed()
                    }
                }
            }
            17 -> {
                (target as VideoFragment).findNavController().popBackStack()
            }
            else -> {
                (target as VideoPreviewFragment).findNavController().popBackStack()
            }
        }
    }
}
