/*
 * Runs one of several cast, connection or ad actions chosen by actionType, and is written as a
 * no-argument function so it can be passed as a callback. target and arg are cast to the types
 * each case expects, so a caller must pair the code with matching objects or a ClassCastException
 * is thrown. Cases 0, 2, 3 and 6 end the current Cast session and put a screen's buttons back to
 * the unconnected state. Case 1 starts a TV connection, 4 disconnects the remote, 5 opens a system
 * display picker, and any other code builds and returns a NativeAdLoader.
 */
package app.cast.ui

import com.bridaren.casttotv.R
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.ads.state.LayoutMediationDefaults
import app.ads.state.NativeLayoutMediation
import app.ads3.AdLifecycleController
import app.binding.FragmentAudioBinding
import app.binding.FragmentHomeBinding
import app.binding.FragmentPhotoBinding
import app.binding.VideoBinding
import com.google.android.gms.cast.framework.CastContext
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.audio.AudioFragment
import com.bridaren.casttotv.presentation.ui.connectingTV.ConnectingTVFragment
import com.bridaren.casttotv.presentation.ui.home.HomeFragment
import com.bridaren.casttotv.presentation.ui.photo.PhotoFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import com.bridaren.casttotv.presentation.ui.screen_mirroring.ScreenMirroringFragment
import com.bridaren.casttotv.presentation.ui.video.VideoFragment
import com.facebook.appevents.i_2
import com.google.android.gms.internal.ads.In
import connecting.ConnectTvTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity
import nativead.NativeAdLoader
import util.NetworkUtils
import androidx.mediarouter.media.MediaRouter

class DeviceActionRunner(
    val target: Any,
    val actionType: Int,
    val arg: Any
) : () -> Any {
    /**
     * Only the else branch returns its own value; every numbered case falls through to return
     * Unit.
     */
    override fun invoke(): Any {
        when (actionType) {
            0 -> {
                val context = target as Context
                val sessionManager = CastContext.getSharedInstance(context).getSessionManager()
                // When no session is active nothing happens, not even the toast, so a repeated tap
                // after disconnecting does nothing.
                if (sessionManager.getCurrentSession() != null) {
                    // Passing true to endCurrentSession also stops casting on the receiver, as the
                    // Cast framework defines that flag.
                    sessionManager.endCurrentSession(true)
                    Toast.makeText(context, "\u0110\u00e3 ng\u1eaft k\u1ebft n\u1ed1i thi\u1ebft b\u1ecb", Toast.LENGTH_SHORT).show()
                    // arg must be the AudioFragment whose view is still bound; hiding Disconnect
                    // and showing Cast to TV puts the buttons back to the unconnected state.
                    val fragment = arg as AudioFragment
                    (fragment.binding as FragmentAudioBinding).btnDisconnect.visibility = View.GONE
                    (fragment.binding as FragmentAudioBinding).btnCastToTv.visibility = View.VISIBLE
                }
            }
            // target must be the ConnectingTVFragment and arg the TvEntity to connect to.
            1 -> {
                val fragment = target as ConnectingTVFragment
                val isConnected = fragment.networkConnectivity.isConnected()
                val tv = arg as TvEntity
                if (isConnected) {
                    // The connection runs in a coroutine on Dispatchers.IO within the fragment's
                    // lifecycle scope, and its Job is stored in connectJob.
                    fragment.connectJob = fragment.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = ConnectTvTask(fragment, tv, null)
                    )
                } else {
                    // checkNetworkAndConnect is an extension on TvEntity declared in the fragment,
                    // so with(fragment) brings it into scope with tv as receiver.
                    with(fragment) { tv.checkNetworkAndConnect() }
                }
            }
            // Same steps as case 0 for the home screen: the connected layout is hidden and the
            // connect button is shown.
            2 -> {
                val context = target as Context
                val sessionManager = CastContext.getSharedInstance(context).getSessionManager()
                if (sessionManager.getCurrentSession() != null) {
                    sessionManager.endCurrentSession(true)
                    Toast.makeText(context, "\u0110\u00e3 ng\u1eaft k\u1ebft n\u1ed1i thi\u1ebft b\u1ecb", Toast.LENGTH_SHORT).show()
                    val fragment = arg as HomeFragment
                    (fragment.binding as FragmentHomeBinding).layoutConnected.visibility = View.GONE
                    (fragment.binding as FragmentHomeBinding).btnConnectToTheTV.visibility = View.VISIBLE
                }
            }
            // Same steps as case 0 for the photo screen's buttons.
            3 -> {
                val context = target as Context
                val sessionManager = CastContext.getSharedInstance(context).getSessionManager()
                if (sessionManager.getCurrentSession() != null) {
                    sessionManager.endCurrentSession(true)
                    Toast.makeText(context, "\u0110\u00e3 ng\u1eaft k\u1ebft n\u1ed1i thi\u1ebft b\u1ecb", Toast.LENGTH_SHORT).show()
                    val fragment = arg as PhotoFragment
                    (fragment.binding as FragmentPhotoBinding).btnDisconnect.visibility = View.GONE
                    (fragment.binding as FragmentPhotoBinding).btnCastToTv.visibility = View.VISIBLE
                }
            }
            // arg must be a () -> Unit, and it runs after activity.disconnect() returns.
            4 -> {
                val activity = target as RemoteActivity
                RemoteActivity.touchEnabled
                activity.disconnect()
                (arg as () -> Unit).invoke()
            }
            5 -> {
                val context = target as Context
                // Nothing happens without a network connection, or when a route other than the
                // default one is already selected.
                if (NetworkUtils.isNetworkConnected(context)) {
                    MediaRouter.getInstance(context)
                    val selectedRoute = MediaRouter.getInstance(context).getSelectedRoute()
                    if (selectedRoute.isDefault()) {
                        val fragment = arg as ScreenMirroringFragment
                        // Opens the system cast settings, falling back to other display pickers
                        try {
                            // The condition picks the general wireless settings screen over the
                            // cast settings screen.
                            val intent = if (i_2.k()) {
                                Intent("android.settings.WIRELESS_SETTINGS")
                            } else {
                                Intent("android.settings.CAST_SETTINGS")
                            }
                            // Only this first intent gets FLAG_ACTIVITY_NEW_TASK and
                            // FLAG_ACTIVITY_CLEAR_TOP; the fallback intents start without them.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // Only ActivityNotFoundException leads to the fallbacks; any other
                            // exception from startActivity leaves invoke.
                            e.printStackTrace()
                            try {
                                Toast.makeText(fragment.context, "Device not support 1", Toast.LENGTH_SHORT).show()
                                // The Samsung picker is an intent action; when no activity takes
                                // it the next fallback runs.
                                Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG")
                                    .let { intent ->
                                        fragment.startActivity(intent)
                                    }
                            } catch (e: Exception) {
                                // The wifi display settings screen is the last one tried; if it
                                // also fails, a long toast with device_not_supported is the only
                                // result.
                                try {
                                    Toast.makeText(fragment.context, "Device not support 2", Toast.LENGTH_SHORT).show()
                                    fragment.startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
                                } catch (e: Exception) {
                                    Toast.makeText(fragment.context, fragment.context?.getString(
                                        R.string.device_not_supported), Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    }
                }
            }
            // Same steps as case 0 for the video screen, whose binding is VideoBinding.
            6 -> {
                val context = target as Context
                val sessionManager = CastContext.getSharedInstance(context).getSessionManager()
                if (sessionManager.getCurrentSession() != null) {
                    sessionManager.endCurrentSession(true)
                    Toast.makeText(context, "\u0110\u00e3 ng\u1eaft k\u1ebft n\u1ed1i thi\u1ebft b\u1ecb", Toast.LENGTH_SHORT).show()
                    val fragment = arg as VideoFragment
                    (fragment.binding as VideoBinding).btnDisconnect.visibility = View.GONE
                    (fragment.binding as VideoBinding).btnCastToTv.visibility = View.VISIBLE
                }
            }
            else -> {
                // arg must be an AdLifecycleController, and its placement supplies the enabled
                // flag, ad unit ids, format, layout and display config used below.
                val controller = arg as AdLifecycleController
                val placement = controller.placement
                val activity = target as AppCompatActivity
                val enabled = placement.enabled()
                // The controller's own lifecycle owner is preferred, and the activity in target is
                // used when it is null.
                val lifecycleOwner =
                    controller.lifecycleOwner ?: activity
                val adUnitIds = placement.adUnitIds
                // Only the first ad unit id goes to the constructor, or an empty string when the
                // list is empty; the whole list is set on the object afterwards.
                val firstAdUnitId = adUnitIds.firstOrNull() as String?
                val adFormat = placement.adFormat
                val mediation = In(adFormat, firstAdUnitId ?: "", enabled)
                mediation.e = adUnitIds
                val defaults = LayoutMediationDefaults.instance
                val layoutId = placement.layoutId
                // A single NativeLayoutMediation built from the placement's layoutId is the only
                // layout given.
                val layouts = listOf(
                    NativeLayoutMediation(layoutId)
                )
                mediation.d = layouts
                // The loader is marked enabled and active and given the display config before it
                // is returned, typed as Any to the caller.
                val adLoader = NativeAdLoader(activity, lifecycleOwner, mediation)
                adLoader.enabled = true
                adLoader.active = true
                adLoader.displayConfig = placement.displayConfig
                return adLoader
            }
        }
        return Unit
    }
}
