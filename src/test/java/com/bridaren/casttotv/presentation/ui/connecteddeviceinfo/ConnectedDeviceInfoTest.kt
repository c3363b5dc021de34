/*
 * Exercises the remote activity's list of saved TVs. Setup writes two TvEntity rows through the
 * repository and sets the phone offline. It then navigates the remote activity to the
 * connected-devices screen and polls until two rows are laid out. Helpers lay out the RecyclerView
 * at a fixed size to read row names, read the saved rows through the view model on the IO
 * dispatcher, and pick entries from a row's popup menu. The tests cover listing, renaming with
 * blank and overlong names, deleting both TVs in turn, and an observer delivering loaded lists
 * again. Each test closes the database and stops Koin.
 */
package com.bridaren.casttotv.presentation.ui.connecteddeviceinfo

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.connecteddevice.DeviceInfoObserver
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import di.SingletonComponentImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import state.DevicesLoadedState

/** J17: the saved TVs of the remote half are listed, renamed and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ConnectedDeviceInfoTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * A getter, so every access casts the application's current component.
     */
    private val component get() = app.generatedComponent() as SingletonComponentImpl
    private val livingRoom = TvEntity("uuid-1", "[TV] Samsung 1", "QE55", "Samsung Electronics", "10.0.0.5", "token-1")
    private val bedroom = TvEntity("uuid-2", "[TV] Samsung 2", "UE43", "Samsung Electronics", "10.0.0.6", "token-2")
    /**
     * Assigned inside the setup loop once the navigation fragment exists.
     */
    private lateinit var screen: ConnectedDeviceInfoFragment

    @Before
    fun openSavedTvs() {
        // runBlocking makes sure both rows are stored before the activity is built.
        runBlocking { component.tvRepository.insertTvEntity(livingRoom); component.tvRepository.insertTvEntity(bedroom) }
        // Offline, so the search screen the remote half opens on sends nothing.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val remote = Robolectric.buildActivity(RemoteActivity::class.java).setup().get()
        // Jumps straight to the connected-devices screen instead of waiting on the search screen.
        remote.navController.navigate(R.id.nav_remote_connected)
        val host = remote.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Polls for up to 5 s. Each pass idles the looper, fetches the screen again in case it was
        // not ready, and sleeps 10 ms so the database work can finish.
        val deadline = System.currentTimeMillis() + 5_000
        while (rows().size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            screen = host.childFragmentManager.primaryNavigationFragment as ConnectedDeviceInfoFragment
            Thread.sleep(10)
        }
    }

    @After
    fun stopApp() {
        component.appDatabase.close()
        stopKoin()
    }

    private fun list() = screen.requireView().requireViewById<RecyclerView>(R.id.recycler_view)

    /** The names the list shows, row by row. */
    private fun rows(): List<String> {
        // rows() runs in the setup loop before screen is assigned, so an empty list keeps the loop
        // going.
        if (!::screen.isInitialized) return emptyList()
        val list = list()
        // Exact 1080x1920 measure and layout make the RecyclerView create its children without a
        // window. Only rows laid out within that height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.txt_device_info_name).text.toString() }
    }

    /**
     * Sorting by id fixes the order as uuid-1 then uuid-2, whatever order the query returns.
     */
    private fun saved() = runBlocking(Dispatchers.IO) { screen.viewModel.getAllDevices() }.sortedBy { it.id }

    /** Opens row [index]'s menu and picks its entry [entry] (0 rename, 1 delete). */
    private fun pick(index: Int, entry: Int) {
        list().getChildAt(index).requireViewById<View>(R.id.img_device_info_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (shadowOf(app).latestPopupWindow.contentView as ViewGroup).getChildAt(entry).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Renames row 0 through the rename dialog, with [name] in its field. */
    private fun rename(name: String): EditText {
        pick(0, 0)
        val dialog = ShadowDialog.getLatestDialog()
        // The field is returned so callers can check what it kept after input.
        val field = dialog.requireViewById<EditText>(R.id.edt_dialog_input)
        field.setText(name)
        dialog.requireViewById<View>(R.id.txt_dialog_value).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives work off the main thread time to finish, and the second idle delivers
        // its result.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        return field
    }

    @Test
    fun bothSavedTvsAreListed() {
        assertEquals(listOf("[TV] Samsung 1", "[TV] Samsung 2"), rows())
    }

    @Test
    fun renamingToLivingRoomUpdatesTheRowAndTheList() {
        rename("Living room")
        assertEquals(listOf("Living room", "[TV] Samsung 2"), rows())
        // Renaming sets both the display name and the device name, and all other fields stay as
        // saved.
        assertEquals(livingRoom.copy(displayName = "Living room", deviceName = "Living room"), saved()[0])
    }

    @Test
    fun anEmptyNameSavesNothingAndALongOneIsCutToFifty() {
        rename("   ")
        // A name of spaces only leaves both stored rows unchanged.
        assertEquals(listOf(livingRoom, bedroom), saved())
        val field = rename("x".repeat(60))
        // 60 characters are typed but the field keeps 50, and 50 is what gets saved.
        assertEquals(50, field.text.length)
        assertEquals("x".repeat(50), saved()[0].displayName)
    }

    @Test
    fun deletingOneTvLeavesTheOtherWhoseMovedUpRowDeletesItsOwnTv() {
        pick(0, 1)
        // Gives the deletion time to finish before the list is read.
        Thread.sleep(100)
        assertEquals(listOf("[TV] Samsung 2"), rows())
        assertEquals(listOf(bedroom), saved())
        // With one TV left the list stays visible.
        assertTrue(list().visibility == View.VISIBLE)
        // The row is not rebound after moving up, yet its menu acts on its own TV.
        pick(0, 1)
        Thread.sleep(100)
        assertEquals(emptyList<TvEntity>(), saved())
        // The fragment's own devices list is emptied as well as the database.
        assertEquals(emptyList<TvEntity>(), screen.devices)
    }

    @Test
    fun aLoadedListDeliveredAgainIsStillShown() {
        val loaded = DevicesLoadedState(arrayListOf(livingRoom, bedroom))
        // The same state is delivered twice to check that a repeated delivery still shows the
        // rows.
        DeviceInfoObserver(screen, 0).invoke(loaded)
        DeviceInfoObserver(screen, 0).invoke(loaded)
        assertEquals(listOf("[TV] Samsung 1", "[TV] Samsung 2"), rows())
        // The observer leaves the state's list unchanged.
        assertEquals(listOf(livingRoom, bedroom), loaded.devices)
        // A read-only list is shown as well.
        DeviceInfoObserver(screen, 0).invoke(DevicesLoadedState(listOf(bedroom)))
        assertEquals(listOf("[TV] Samsung 2"), rows())
    }
}
