/*
 * Robolectric tests that drive the main activity's nav host into Photos and check the phone's
 * photos, its albums, the preview and casting. Photos come from FakeMediaProvider, and the cast
 * receiver is a CastReceiverStandIn. Every test runs between a router reset and a stop of cast
 * screens. Clicks post navigation and list loading to the main looper, so each step is followed by
 * idle(), or by idleUntil when the result arrives later. Tests that need a live session first call
 * connectFromPhotos, which leaves the app connected and back on the Photos screen.
 */
package com.bridaren.casttotv.presentation.ui.photo

import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.media.FakeMediaProvider
import app.media.adapter.PhotoListAdapter
import app.photolist.PhotoListFragment
import caststandin.CastReceiverStandIn
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.AlbumModel
import com.bridaren.casttotv.model.PhotoModel
import com.google.android.material.tabs.TabLayout
import caststandin.resetMediaRouter
import caststandin.idleUntil
import caststandin.listReceivers
import caststandin.startMainActivity
import caststandin.stopCastScreens
import caststandin.tapRow
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.util.concurrent.TimeUnit

/** J8 (and J7 from Photos): home's Photos lists the phone's photos and albums; the preview steps through them; Cast with no TV opens the search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PhotoBrowseTest {
    /**
     * The application's content resolver is shadowed so that it serves the photo bytes that are
     * cast.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so receivers or a session from an earlier test do not reach this one.
     */
    @Before
    fun freshRouter() = resetMediaRouter()

    @After
    fun stopApp() = stopCastScreens()

    /**
     * Runs only the tasks already queued on the main looper at call time, so results that arrive
     * later are waited for with idleUntil instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lists [tv] as the only receiver, opens Photos and connects to it through the Cast button's search. */
    private fun connectFromPhotos(tv: CastReceiverStandIn): NavHostFragment {
        listReceivers(listOf(tv))
        val host = startMainActivity()
        // Looks up the current destination's view again on each call, because each navigation
        // replaces the fragment and an earlier view would be stale.
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        screen().requireViewById<View>(R.id.btnImage).performClick()
        idle()
        // With no session, Cast opens the device search rather than casting, as the browse test
        // asserts at its end.
        screen().requireViewById<View>(R.id.btnCastToTv).performClick()
        idle()
        val devices = screen().requireViewById<RecyclerView>(R.id.recyclerDevices)
        // Waits for exactly the one listed receiver before tapping row 0.
        idleUntil { devices.adapter!!.itemCount == 1 }
        devices.tapRow(0)
        // Connecting returns to photoFragment, and the host is returned so that callers can keep
        // resolving the current screen.
        idleUntil { host.navController.currentDestination!!.id == R.id.photoFragment }
        return host
    }

    @Test
    fun disconnectFromPhotosEndsTheSessionAndRestoresCast() {
        CastReceiverStandIn("Hall TV").use { tv ->
            val host = connectFromPhotos(tv)
            fun screen() = host.childFragmentManager.primaryNavigationFragment!!.requireView()
            // Disconnect is shown only while a session is live.
            assertEquals(View.VISIBLE, screen().requireViewById<View>(R.id.btnDisconnect).visibility)
            screen().requireViewById<View>(R.id.btnDisconnect).performClick()
            // The confirm dialog's secondText ends the session, which the receiver sees as a
            // "stop" command.
            ShadowDialog.getLatestDialog().requireViewById<View>(R.id.secondText).performClick()
            idle()
            // poll waits up to 5 s and gives null on timeout, so a missing command fails as null
            // against "stop".
            assertEquals("stop", tv.commands.poll(5, TimeUnit.SECONDS))
            assertEquals(View.GONE, screen().requireViewById<View>(R.id.btnDisconnect).visibility)
            assertEquals(View.VISIBLE, screen().requireViewById<View>(R.id.btnCastToTv).visibility)
        }
    }

    @Test
    fun anAlbumOpensThePreviewOfItsPhotos() {
        // The provider is registered and filled before the activity starts, so the first query
        // already sees these rows.
        FakeMediaProvider.register()
        FakeMediaProvider.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "Camera", 10)
        // insert returns the row's uri, which the preview keeps as each PhotoModel's path.
        val trip = FakeMediaProvider.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "c.jpg", "Trip", 20)
        val host = startMainActivity()
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        screen().requireViewById<View>(R.id.btnImage).performClick()
        idle()
        // Tab 1 holds the albums and tab 0 holds all photos.
        screen().requireViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        val albums = host.requireActivity().supportFragmentManager.fragments.filterIsInstance<PhotoListFragment>().first { it.listType == "MY_ALBUM_PHOTO" }
        // The row is found by album name, so the test does not depend on album order.
        val tripRow = albums.albumAdapter!!.currentList.indexOfFirst { (it as AlbumModel).name == "Trip" }
        albums.binding.recyclerView.tapRow(tripRow)
        idleUntil { host.navController.currentDestination!!.id == R.id.nav_device_photo }
        idle()
        val strip = screen().requireViewById<RecyclerView>(R.id.rvPhotos)
        // The album's search replaces the photos the all list had loaded.
        idleUntil { (strip.adapter as PhotoListAdapter).currentList.map { (it as PhotoModel).path } == listOf(trip) }
    }

    @Test
    fun photosAndAlbumsArePreviewedAndCastAsksForATv() {
        FakeMediaProvider.register()
        // Dates 10, 30 and 20 give a newest-first order of b (30), c (20), a (10), with two photos
        // in Camera and one in Trip.
        val uris = listOf(Triple("a.jpg", "Camera", 10L), Triple("b.jpg", "Camera", 30L), Triple("c.jpg", "Trip", 20L))
            .associate { (name, bucket, date) -> name to FakeMediaProvider.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, bucket, date) }
        val host = startMainActivity()
        val activity = host.requireActivity()
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        fun list(type: String) = activity.supportFragmentManager.fragments.filterIsInstance<PhotoListFragment>().first { it.listType == type }

        screen().requireViewById<View>(R.id.btnImage).performClick()
        idle()
        assertEquals(R.id.photoFragment, host.navController.currentDestination!!.id)
        val all = list("ALL_PHOTO")
        assertEquals(listOf("b.jpg", "c.jpg", "a.jpg"), all.photoAdapter!!.currentList.map { (it as PhotoModel).name })
        screen().requireViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        // Each album carries its count and its newest photo's uri: Camera has 2 with b.jpg, and
        // Trip has 1 with c.jpg.
        assertEquals(
            listOf(AlbumModel("Camera", 2, uris["b.jpg"]), AlbumModel("Trip", 1, uris["c.jpg"])),
            list("MY_ALBUM_PHOTO").albumAdapter!!.currentList,
        )

        screen().requireViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        idle()
        // Row 1 of the date-sorted list is c.jpg.
        all.binding.recyclerView.tapRow(1)
        idle()
        assertEquals(R.id.nav_device_photo, host.navController.currentDestination!!.id)
        val strip = screen().requireViewById<RecyclerView>(R.id.rvPhotos).adapter as PhotoListAdapter
        val title = screen().requireViewById<TextView>(R.id.tvFileTitle)
        // The strip selects the tapped photo only after it loads, so the test waits for it.
        idleUntil { strip.selectedPath == uris["c.jpg"] }
        assertEquals("c.jpg", title.text.toString())
        // Next moves from c.jpg to a.jpg, the next older photo, and Previous moves back to c.jpg.
        screen().requireViewById<View>(R.id.btnNext).performClick()
        idle()
        assertEquals(listOf(uris["a.jpg"], "a.jpg"), listOf(strip.selectedPath, title.text.toString()))
        screen().requireViewById<View>(R.id.btnPrevious).performClick()
        idle()
        assertEquals(uris["c.jpg"], strip.selectedPath)

        screen().requireViewById<View>(R.id.btnCast).performClick()
        idle()
        assertEquals(R.id.searchDeviceFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun theTappedPhotoIsCastToTheConnectedReceiver() {
        FakeMediaProvider.register()
        // 1500 bytes in a repeating pattern, with their size given to the provider so that the
        // recorded length matches the stream.
        val bytes = ByteArray(1500) { (it % 7).toByte() }
        val uri = FakeMediaProvider.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "Camera", 10, size = bytes.size.toLong())
        // Glide reads the photo too, so each open gets a fresh stream.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse(uri)) { ByteArrayInputStream(bytes) }
        CastReceiverStandIn("Hall TV").use { tv ->
            val host = connectFromPhotos(tv)
            val all = host.requireActivity().supportFragmentManager.fragments.filterIsInstance<PhotoListFragment>().first { it.listType == "ALL_PHOTO" }
            // Waits for the list to load the one photo before tapping it.
            idleUntil { all.photoAdapter!!.itemCount == 1 }
            all.binding.recyclerView.tapRow(0)
            // With a session live, the photo shown is cast at once.
            idleUntil { tv.loads.isNotEmpty() }
            // The queue is known to be non-empty at this point, so a plain poll suffices.
            val load = tv.loads.poll()!!
            assertEquals(listOf("a.jpg", "image/jpeg", 4, 206), listOf(load.title, load.contentType, load.metadataType, load.responseCode))
            // The receiver must get the whole photo, byte for byte.
            assertArrayEquals(bytes, load.body)
        }
    }
}
