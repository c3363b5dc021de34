/*
 * Handles taps for these lists and dialogs with one listener class, where type decides how data
 * and extra are cast and used. Types 0, 1 and 4 send a PhotoListFragment to a device media
 * destination, and 2 and 3 hand a device to a callback. Type 5 reports a language choice, and 6 to
 * 9 dismiss a Dialog then run an action. Any other type dismisses a PopupWindow and passes the
 * clicked view's ID. If data or extra is of a class the type does not expect, the click throws
 * ClassCastException.
 */
package app.media.adapter

import android.app.Dialog
import android.view.View
import android.widget.PopupWindow
import app.cast.ui.DeviceActionRunner
import app.model.CastDeviceModel
import app.photolist.PhotoListFragment
import app.remote.ui.RemoteActionCallback
import app.searchdevice.ui.RouteSelectedHandler
import app.ui.language.LanguageAdapter
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.AlbumModel
import com.bridaren.casttotv.model.AudioModel
import com.bridaren.casttotv.model.LanguageItem
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.model.VideoModel

class ClickHandler(val data: Any, val type: Int, val extra: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // A listType other than the three matched strings leaves the tap without effect.
                val albumSelect = (data as AlbumAdapter).albumSelect
                val albumModel = extra as AlbumModel
                // The destination depends on which album list the fragment is showing
                when (albumSelect.listType) {
                    "MY_ALBUM_VIDEO" -> albumSelect.notifyPhotoPosition(
                        R.id.nav_device_video, 0, albumModel.name
                    )
                    "MY_ALBUM_PHOTO" -> albumSelect.notifyPhotoPosition(
                        R.id.nav_device_photo, 0, albumModel.name
                    )
                    "MY_ALBUM_AUDIO" -> albumSelect.notifyPhotoPosition(
                        R.id.nav_device_audio, 0, albumModel.name
                    )
                }
            }
            1 -> {
                val audioSelect = (data as AudioDeviceAdapter).listener as PhotoListFragment
                val audioModel = extra as AudioModel
                // The position is the model's indexOf in the fragment's current audio list, which
                // is -1 if the model is absent; audioAdapter must be non-null here.
                audioSelect.notifyPhotoPosition(R.id.nav_device_audio, audioSelect.audioAdapter!!.currentList.indexOf(audioModel), null)
            }
            2 -> ((data as AudioDeviceAdapter).listener as RouteSelectedHandler).invoke(extra as CastDeviceModel)
            3 -> (data as DeviceListAdapter).onItemClick.invoke(extra as TvEntity)
            4 -> {
                val listFragment = (data as VideoListAdapter).videoSelect
                val videoModel = extra as VideoModel
                // Same lookup as type 1, on the fragment's video list.
                listFragment.notifyPhotoPosition(R.id.nav_device_video, listFragment.videoAdapter!!.currentList.indexOf(videoModel), null)
            }
            5 -> {
                val languageItem = data as LanguageItem
                // Tapping the language already chosen does nothing.
                if (!languageItem.isChoose) (extra as LanguageAdapter).itemClickHandler.invoke(languageItem)
            }
            // In types 6 to 9 the dialog is dismissed before its action runs.
            6 -> {
                (data as Dialog).dismiss()
                (extra as DeviceActionRunner).invoke()
            }
            7 -> {
                (data as Dialog).dismiss()
                (extra as () -> Unit).invoke()
            }
            8 -> {
                (data as Dialog).dismiss()
                (extra as RemoteActionCallback).invoke()
            }
            9 -> {
                (data as Dialog).dismiss()
                (extra as RemoteActionCallback).invoke()
            }
            else -> {
                (data as PopupWindow).dismiss()
                (extra as (Any?) -> Unit).invoke(view.id)
            }
        }
    }
}
