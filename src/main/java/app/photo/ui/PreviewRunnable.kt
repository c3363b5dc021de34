/*
 * Delivers one int to a target object whose type depends on the action code, so one Runnable class
 * can be posted for several callers. Code 0 scrolls the preview list and code 1 forwards the value
 * to a ValueListener. Codes 2 to 5 pass it to methods of library classes. Any other code maps an
 * AudioManager focus change onto the focus manager of an AudioFocusListener. The target is cast
 * without a check, so it must match the action or run throws ClassCastException.
 */
package app.photo.ui

import android.media.AudioManager
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import audio.AudioFocusListener

import com.applovin.impl.sdk.h_2
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.bridaren.casttotv.presentation.ui.photo.PhotoPreviewFragment
import com.google.android.gms.internal.measurement.B1_2
import com.google.android.material.sidesheet.SideSheetBehavior

import listeners.ValueListener

// Runnable that hands an int value to a target; the action selects the kind of target
class PreviewRunnable(val value:Int, val action:Int, val target:Any) : Runnable {
    override fun run() {
        when(action){
            0->{
                val fragment=target as PhotoPreviewFragment
                val layoutManager=(fragment.binding.rvPhotos.layoutManager as LinearLayoutManager)
                // For example, with a list 1000 px tall the offset is 500, so the top edge of the
                // item at value lands at the list's vertical middle.
                val height=fragment.binding.rvPhotos.height / 2
                // Sets the pending position and offset and resets a pending saved position, so the
                // requested one takes effect on the next layout pass, which it requests.
                layoutManager.scrollToPositionWithOffset(value, height)
            }

            1-> {
                (target as ValueListener).onValue(value)
            }

            2 ->{
                com.applovin.impl.adview.a_2.q(target as com.applovin.impl.adview.a_2, value)
            }
            3 ->{
                h_2.b(target as h_2.a_2, value)
            }
            4 ->{
                MaxAdPlacer.a(target as MaxAdPlacer, value)
            }

            5 ->{
                (target as SideSheetBehavior<View>).let {
                    // When get returns null, the call is skipped.
                    it.p.get()?.let { view ->
                        it.t(view, false, value)
                    }
                }
            }

            else ->{
                val focusManager=(target as AudioFocusListener).focusManager
                when(value){
                    // Ducking changes only the focus state and leaves the player as it is.
                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                        focusManager.setFocusState(3)
                    }

                    AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                        // Transient and full loss both pass playWhenReady back unchanged, with 2
                        // as the second argument when it is true and 1 otherwise. They differ in
                        // the first argument and in whether focus is kept or abandoned.
                        focusManager.playerControl?.let {
                            val player=it.player
                            val playWhenReady=player.isPlayWhenReady()
                            player.updatePlayback(0, if (playWhenReady) 2 else 1, playWhenReady)
                        }
                        focusManager.setFocusState(2)
                    }

                    AudioManager.AUDIOFOCUS_LOSS -> {
                        focusManager.playerControl?.let {
                            val player=it.player
                            val playWhenReady=player.isPlayWhenReady()
                            player.updatePlayback(-1, if (playWhenReady) 2 else 1, playWhenReady)
                        }
                        focusManager.abandonFocus()
                    }

                    AudioManager.AUDIOFOCUS_GAIN -> {
                        // On gain the state is set first, then the player is updated with second
                        // argument 1 whatever playWhenReady is.
                        focusManager.setFocusState(1)
                        focusManager.playerControl?.let {
                            val player=it.player
                            player.updatePlayback(1, 1, player.isPlayWhenReady())
                        }
                    }

                    else -> B1_2.u(value, "Unknown focus change type: ", "AudioFocusManager")
                }
            }

        }
    }
}
