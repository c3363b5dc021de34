/*
 * Runs one home-screen action chosen by the mode given at construction, so one class can serve as
 * many different no-argument lambdas. Most modes navigate, start an activity or show a dialog, and
 * return Unit. Modes 10 and 11 return views from the fragment's binding, mode 17 returns a dialog
 * fragment, and any unlisted mode returns an ad controller. Some modes build another instance with
 * a different mode and pass it to ActionGate.runAction or to a callback, so one tap can pass
 * through two instances: mode 1, for example, gates mode 14, which navigates to the audio screen.
 */
package app.home.handlers

import com.bridaren.casttotv.R
import app.ads.AdManager
import app.dialogs.AcceptFragment
import app.update.FunctionObserver
import app.ui.callback.DispatchingCallback
import app.ads3.AdLifecycleController
import app.ads3.AdPlacement
import actions.ActionGate
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import android.net.Uri
import com.bridaren.casttotv.presentation.ui.home.HomeFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity

/**
 * The mode is never range-checked, so any value outside 0 to 17 falls through to the ad-controller
 * branch.
 */
class HomeActionFunction(
    val fragment: HomeFragment,
    val mode: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val threeWayCallback = DispatchingCallback(fragment, 3)
                // Modes 0 and 2 do the same thing: they observe ActionGate.state for the
                // fragment's lifecycle and forward each change through FunctionObserver to a
                // DispatchingCallback built with 3.
                ActionGate.state.observe(fragment, FunctionObserver(threeWayCallback))
                Unit
            }

            1 -> {
                val owner = fragment.requireActivity()
                // Mode 14 navigates to the audio screen, but it is handed to ActionGate.runAction
                // with the activity instead of being run here.
                ActionGate.runAction(owner, HomeActionFunction(fragment, 14))
                Unit
            }

            2 -> {
                val threeWayCallback = DispatchingCallback(fragment, 3)
                ActionGate.state.observe(fragment, FunctionObserver(threeWayCallback))
                Unit
            }

            3 -> {
                val searchDeviceAction = ActionOnlyNavDirections(R.id.action_home_to_search_device)
                NavHostFragment.findNavController(fragment).navigate(searchDeviceAction)
                Unit
            }

            4 -> {
                val owner = fragment.requireActivity()
                // Mode 16 is the photo destination, reached through the same gate.
                ActionGate.runAction(owner, HomeActionFunction(fragment, 16))
                Unit
            }

            5 -> {
                fragment.showDialog()
                Unit
            }
            6 -> {
                fragment.showDialog()
                Unit
            }
            7 -> {
                val screenMirroringAction = ActionOnlyNavDirections(R.id.action_home_to_screen_mirroring)
                NavHostFragment.findNavController(fragment).navigate(screenMirroringAction)
                Unit
            }

            // Returns whatever startActivity returns, not an explicit Unit.
            8 -> fragment.startActivity(Intent(fragment.context, RemoteActivity::class.java))
            9 -> fragment.getMainActivity().finishAffinity()
            10 -> {
                // Modes 10 and 11 return views instead of Unit, and the ad branch below reads them
                // through fresh instances.
                fragment.binding.flNativeAd
            }

            11 -> {
                fragment.binding.nativeShimmer.firstShimmer
            }

            12 -> {
                val owner = fragment.requireActivity()
                // Mode 15 is the video destination.
                ActionGate.runAction(owner, HomeActionFunction(fragment, 15))
                Unit
            }

            13 -> {
                val adManager = AdManager.getInstance()
                // The flag is set before the launch, so it already holds when the system settings
                // screen takes over.
                adManager.leavingApp = true
                val appFullscreenIntent = Intent()
                appFullscreenIntent.action = "android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT"
                // Builds a package: URI naming this app, which limits the settings screen to it.
                val uri = Uri.fromParts("package", fragment.getMainActivity().packageName, null)
                appFullscreenIntent.data = uri

                fragment.fullScreenIntentLauncher.launch(appFullscreenIntent)
                Unit
            }

            14 -> {
                val audioAction = ActionOnlyNavDirections(R.id.action_home_to_audio)
                NavHostFragment.findNavController(fragment).navigate(audioAction)
                Unit
            }

            15 -> {
                val videoAction = ActionOnlyNavDirections(R.id.action_home_to_video)
                NavHostFragment.findNavController(fragment).navigate(videoAction)
                Unit
            }

            16 -> {
                val photoAction = ActionOnlyNavDirections(R.id.action_home_to_photo)
                NavHostFragment.findNavController(fragment).navigate(photoAction)
                Unit
            }

            // The dialog receives a mode 9 instance, which calls finishAffinity on the main
            // activity if invoked.
            17 -> AcceptFragment(HomeActionFunction(fragment, 9))
            else -> {
                val viewModel = fragment.hostActivity
                val placement = AdPlacement.NATIVE_HOME
                // The two lambdas defer the view lookup until the controller calls them, and each
                // casts the returned Any, so a binding view of another type throws
                // ClassCastException.
                AdLifecycleController(
                    viewModel,
                    placement,
                    fragment,
                    { HomeActionFunction(fragment, 10)() as FrameLayout },
                    { HomeActionFunction(fragment, 11)() as ShimmerFrameLayout },
                )
            }
        }
    }
}
