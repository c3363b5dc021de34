/*
 * Checks local playback of phone tracks when no receiver is connected. Before each test, two short
 * WAV tones from toneWav go into the fake media provider under the albums Music and Memos. page()
 * opens Audio from home, selects a tab, and returns the list of the given type from the activity's
 * fragments. One test plays a track and waits for its total time and the pause image. The other
 * opens the Memos album and expects its track as the title.
 */
package com.bridaren.casttotv.presentation.ui.audio

import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.media.FakeMediaProvider
import com.bridaren.casttotv.model.AlbumModel
import app.photolist.PhotoListFragment
import caststandin.idleUntil
import caststandin.startMainActivity
import caststandin.stopCastScreens
import caststandin.tapRow
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.toneWav

/** J10, J8: with no TV, Audio's preview plays a phone track on the phone, and an album opens on its own tracks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AudioPreviewTest {
    private val host by lazy { startMainActivity() }

    @After
    fun stopApp() = stopCastScreens()

    @Before
    fun insertTracks() {
        FakeMediaProvider.register()
        for ((name, album, date) in listOf(Triple("tone.wav", "Music", 20L), Triple("memo.wav", "Memos", 10L))) {
            // The WAV bytes are passed along with their own length, so the stored size matches the
            // content.
            val bytes = toneWav(10)
            FakeMediaProvider.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, name, album, date, 10_000, bytes.size.toLong(), bytes)
        }
    }

    private fun screen() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Home's Audio, then the tab [tab]: its list of [listType]. */
    private fun page(tab: Int, listType: String): RecyclerView {
        screen().requireViewById<View>(R.id.btnAudio).performClick()
        // Idling lets navigation create the Audio screen and its tab layout before the tab is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        screen().requireViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.select()
        // The selected tab's page fragment exists only after this idle.
        shadowOf(Looper.getMainLooper()).idle()
        return host.requireActivity().supportFragmentManager.fragments.filterIsInstance<PhotoListFragment>()
            .first { it.listType == listType }.binding.recyclerView
    }

    @Test
    fun aTrackPlaysShowingItsDurationAndThePauseImage() {
        val tracks = page(0, "ALL_AUDIO")
        idleUntil { tracks.adapter!!.itemCount == 2 }
        tracks.tapRow(0)
        // findViewById returns null until the screen is shown, and then the string is "null", so
        // the loop keeps waiting.
        idleUntil { screen().findViewById<TextView>(R.id.tv_total_time)?.text.toString() == "00:10" }
        val play = screen().requireViewById<android.widget.ImageView>(R.id.btn_play)
        play.performClick()
        // The shadow drawable records the resource it came from, which identifies the image shown.
        idleUntil { shadowOf(play.drawable).createdFromResId == R.drawable.ic_media_pause }
    }

    @Test
    fun anAlbumOpensOnItsOwnFirstTrack() {
        val albums = page(1, "MY_ALBUM_AUDIO")
        idleUntil { albums.adapter!!.itemCount == 2 }
        val adapter = albums.adapter as androidx.recyclerview.widget.ListAdapter<*, *>
        // Finds the Memos row by its name instead of assuming the albums' order.
        albums.tapRow(adapter.currentList.indexOfFirst { (it as AlbumModel).name == "Memos" })
        // memo.wav is the only track in Memos, so its title shows that the album opened on its own
        // tracks.
        idleUntil { screen().findViewById<TextView>(R.id.tv_title)?.text.toString() == "memo.wav" }
    }
}
