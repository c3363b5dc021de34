/*
 * Robolectric tests with native graphics that reach each screen and dialog of the remote half as a
 * user does and save a picture of it through AppStartTest.savePicture. controls checks that each
 * expected word is on exactly one shown view. That view must be the wired one (by id or by
 * instance), have a size, lie wholly and unclipped in its window, and overlap none of the other
 * checked views. assertRows checks that list rows stack their texts and that the list fills over
 * half its window. The TVs are lazy, so only the test that finds a TV starts them, and @After
 * closes only what was started; it also closes the socket, executor and database, resets touch
 * mode and stops Koin.
 */
package com.bridaren.casttotv.presentation.ui.remote

import android.app.KeyguardManager
import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.SearchDialog
import com.bridaren.casttotv.AppStartTest
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.connecteddeviceinfo.ConnectedDeviceInfoFragment
import com.bridaren.casttotv.presentation.ui.lockscreen.NotifyLockScreenActivity
import di.SingletonComponentImpl
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tvstandin.SamsungTvStandIn
import tvstandin.UpnpTvStandIn

/**
 * Each screen and dialog of the remote half, reached as a user reaches it, shows every control
 * the code wires with its word (or, for a key the binding holds as a plain View or ImageView, a
 * shape and its word as content description), fully on the screen and overlapping none of the
 * others. A picture of each is saved in target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApplication::class)
class RemoteScreensTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val component get() = app.generatedComponent() as SingletonComponentImpl
    private val id = "0d1cef00-00dc-1000-9c80-4844f7b172de"
    /** The found TV's search answer and its remote-control service, started by the test that finds it. */
    private val tvs = lazy { UpnpTvStandIn(UpnpTvStandIn.Tv("Samsung Electronics", "[TV] Living room", "QE55Q60", "uuid:$id")) }
    private val tv = lazy { SamsungTvStandIn(8002).startAndWait() }
    private lateinit var remote: RemoteActivity

    @After
    fun stopApp() {
        component.upnpController.state.socket?.close()
        component.upnpController.state.executor.shutdownNow()
        // Checks isInitialized so that cleanup does not start a server only to close it.
        if (tvs.isInitialized()) tvs.value.close()
        if (tv.isInitialized()) tv.value.stop(1000)
        component.appDatabase.close()
        RemoteActivity.touchEnabled = false
        stopKoin()
    }

    private fun await(what: String, done: () -> Boolean) = awaitMain({ what }, done)

    /** Home's mirror button, which opens the remote half on its TV search. */
    private fun openRemote(): NavHostFragment {
        remote = openRemoteFromHome()
        return remote.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    private fun NavHostFragment.screen(): View = childFragmentManager.primaryNavigationFragment!!.requireView()

    /** Draws [root] (a window's decor view) as a user sees it and saves it as target/screens/remote-[name].png. */
    private fun picture(name: String, root: View) {
        // Runs queued main-looper work first, so posted binding and layout are done before the
        // picture is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        AppStartTest.savePicture(root, "remote-$name")
    }

    private fun words(view: View): List<String> =
        listOfNotNull((view as? TextView)?.text?.toString(), view.contentDescription?.toString())

    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

    private fun onScreen(view: View): Rect {
        // Screen coordinates: a 50x40 view at (100, 200) gives Rect(100, 200, 150, 240).
        val at = IntArray(2).also(view::getLocationOnScreen)
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /**
     * The one shown view of [root] whose text or content description is each of [expected]'s words;
     * each has a size, lies wholly in [root]'s window, overlaps none of the others, and is the view
     * the code wires for it: the one with that id (an Int) or that very view. Returns them by word.
     */
    private fun controls(root: View, expected: Map<String, Any>): Map<String, View> {
        // The root's own window is used, so dialog and popup controls are checked against the
        // dialog or popup, not the activity.
        val window = onScreen(root.rootView)
        val found = expected.mapValues { (word, wired) ->
            val matches = allViews(root).filter { it.isShown && word in words(it) }
            assertEquals("views showing \"$word\"", 1, matches.size)
            val view = matches.single()
            // Entry names are compared rather than ints, so a mismatch names both ids; a view with
            // no id shows as "no id".
            if (wired is Int) assertEquals("the view showing \"$word\"", app.resources.getResourceEntryName(wired),
                if (view.id == View.NO_ID) "no id" else app.resources.getResourceEntryName(view.id))
            else assertTrue("\"$word\" is not the view the code wires", view === wired)
            assertTrue("\"$word\" has no size", view.width > 0 && view.height > 0)
            assertTrue("\"$word\" at ${onScreen(view)} leaves the window $window", window.contains(onScreen(view)))
            val visible = Rect()
            // getGlobalVisibleRect is false for a view that is fully clipped, and the width and
            // height checks reject one that is partly clipped.
            assertTrue("\"$word\" is hidden", view.getGlobalVisibleRect(visible) && visible.width() == view.width && visible.height() == view.height)
            view
        }
        val list = found.entries.toList()
        // Each unordered pair is checked once, so three controls need three checks and n need
        // n(n-1)/2.
        for (i in list.indices) for (j in i + 1 until list.size) {
            assertTrue("\"${list[i].key}\" overlaps \"${list[j].key}\"", !Rect.intersects(onScreen(list[i].value), onScreen(list[j].value)))
        }
        return found
    }

    /** The rows of a list: each row's texts stack without overlapping, and the list takes most of its window. */
    private fun assertRows(list: RecyclerView, vararg textIds: Int) {
        assertTrue("the list is empty", list.childCount > 0)
        // In a 1920 px window, the list must be taller than 960 px.
        assertTrue("the list is ${list.height} high in a ${list.rootView.height} window", list.height * 2 > list.rootView.height)
        for (r in 0 until list.childCount) {
            // Only shown texts are checked, since a row may hide one of them.
            val texts = textIds.map { list.getChildAt(r).requireViewById<TextView>(it) }.filter { it.isShown }
            texts.forEach { assertTrue("an empty row text", it.text.isNotEmpty() && it.width > 0 && it.height > 0) }
            for (i in texts.indices) for (j in i + 1 until texts.size) {
                assertTrue("row texts overlap", !Rect.intersects(onScreen(texts[i]), onScreen(texts[j])))
            }
        }
    }

    @Test
    fun theSearchScreenItsAddressDialogAndAFailedSearch() {
        searchAt("127.0.0.1:9") // no TV answers there
        val host = openRemote()
        await("the search screen") { host.navController.currentDestination!!.id == R.id.splashFragment }
        picture("search", remote.window.decorView)
        controls(host.screen(), mapOf("Help" to R.id.btn_help, "Enter IP address" to R.id.btn_ip, "Refresh" to R.id.btn_refresh))

        host.screen().requireViewById<View>(R.id.btn_ip).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        picture("address-dialog", dialog.window!!.decorView)
        controls(dialog.window!!.decorView, mapOf("Connect" to R.id.txt_dialog_value, "Cancel" to R.id.txt_dialog_hint))
        assertEquals("Enter IP address", dialog.requireViewById<TextView>(R.id.txt_dialog_title).text.toString())
        assertEquals("e.g. 192.168.1.10", dialog.requireViewById<TextView>(R.id.edt_dialog_input).hint.toString())
        // Cancel closes the dialog before the offline search.
        dialog.requireViewById<View>(R.id.txt_dialog_hint).performClick()

        // Offline, a new search fails and the screen opens again in its failed state.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        host.screen().requireViewById<View>(R.id.btn_refresh).performClick()
        // btn_scan exists only in the failed state, so it is looked up with findViewById and a
        // safe call.
        await("the failed search") { host.screen().findViewById<View>(R.id.btn_scan)?.isShown == true }
        picture("search-failed", remote.window.decorView)
        controls(host.screen(), mapOf("Back" to R.id.img_remote, "Help" to R.id.btn_help, "Enter IP address" to R.id.btn_ip,
            "Refresh" to R.id.btn_refresh, "Search again" to R.id.btn_scan))
    }

    /** Every key of the remote: its word and the view the code wires for it. */
    private val keys = mapOf(
        "Close" to R.id.remote_avatar_image, "Saved TVs" to R.id.remote_edit_icon,
        "Power" to R.id.remote_section_icon_d, "Home" to R.id.remote_action_icon, "Back" to R.id.remote_section_subtitle,
        "Exit" to R.id.remote_badge_icon, "Source" to R.id.remote_section_label, "Menu" to R.id.remote_tag_text,
        "Mute" to R.id.remote_info_icon, "Ch list" to R.id.remote_age_text,
        "Vol +" to R.id.remote_section_text, "Vol -" to R.id.remote_divider_lower,
        "Ch +" to R.id.remote_section_divider_four, "Ch -" to R.id.remote_divider_bottom,
        "Rewind" to R.id.remote_footer_text, "Play/Pause" to R.id.remote_info_text, "Forward" to R.id.remote_link_text,
        "Stop" to R.id.remote_section_icon_c, "Red" to R.id.remote_section_header, "Green" to R.id.remote_note_text,
        "Cyan" to R.id.remote_share_icon, "Blue" to R.id.remote_name_text,
        "D-pad" to R.id.remote_section_icon, "Touch pad" to R.id.remote_section_icon_b, "Numbers" to R.id.remote_more_icon,
    )
    /**
     * The keys are checked with one of the d-pad, the digits or the touch surface, depending on
     * which pad the remote shows.
     */
    private val dpad = mapOf("Up" to R.id.remote_section_divider_three, "Down" to R.id.remote_divider_top,
        "Left" to R.id.remote_divider_middle, "Right" to R.id.remote_section_divider_two, "OK" to R.id.remote_badge_text)
    private val digits = mapOf("0" to R.id.remote_title_text, "1" to R.id.remote_subtitle_text, "2" to R.id.remote_email_text,
        "3" to R.id.remote_phone_text, "4" to R.id.remote_address_text, "5" to R.id.remote_birthday_text,
        "6" to R.id.remote_gender_text, "7" to R.id.remote_bio_text, "8" to R.id.remote_count_text, "9" to R.id.remote_status_text)

    @Test
    fun theFoundTvsTheRemoteItsKeyboardAndTheSavedTvs() {
        tv.value // listening before the search finds the TV
        // Points the search at the UPnP server's port, now that its remote service is listening.
        searchAt("127.0.0.1:${tvs.value.ssdpAddress.port}")
        val host = openRemote()
        await("the found TVs") { host.navController.currentDestination!!.id == R.id.discoverySuccessFragment }
        val found = host.screen().requireViewById<RecyclerView>(R.id.recycler_view)
        await("the found TV's row") { found.childCount > 0 }
        picture("found-tvs", remote.window.decorView)
        controls(host.screen(), mapOf("Close" to R.id.img_close, "Enter IP address" to R.id.img_menu,
            "Can't find your TV?" to R.id.txt_list_title))
        // The found TV's row has its status and name stacked without overlap.
        assertRows(found, R.id.txt_device_status, R.id.txt_device_name)
        // The row's address, which the data binding fills in.
        assertTrue(allViews(found.getChildAt(0)).any { it is TextView && it.isShown && it.text.toString() == "127.0.0.1" })

        found.getChildAt(0).performClick()
        // Tapping the row and accepting the prompt opens the remote in its default d-pad mode.
        remote.rateThenAcceptTheConnectPrompt()
        picture("remote", remote.window.decorView)
        // The returned views are kept so that the Numbers, Touch pad and Saved TVs keys can be
        // clicked later.
        val shown = controls(host.screen(), keys + dpad)
        assertTrue(host.screen().requireViewById<TextView>(R.id.txt_title).let { it.isShown && it.text.isNotEmpty() })

        shown.getValue("Numbers").performClick()
        picture("remote-numbers", remote.window.decorView)
        controls(host.screen(), keys + digits)
        shown.getValue("Touch pad").performClick()
        picture("remote-touch-pad", remote.window.decorView)
        val pad = controls(host.screen(), keys + mapOf("Touch surface" to R.id.touch_pad)).getValue("Touch surface")
        // The touch surface must be at least 200x120 px.
        assertTrue("a ${pad.width}x${pad.height} touch pad", pad.width >= 200 && pad.height >= 120)

        // The TV's imeStart event opens the keyboard dialog.
        tv.value.sendEvent("ms.remote.imeStart")
        await("the keyboard") { ShadowDialog.getLatestDialog() is SearchDialog }
        val keyboard = ShadowDialog.getLatestDialog()
        picture("keyboard", keyboard.window!!.decorView)
        controls(keyboard.window!!.decorView, mapOf("Close" to R.id.img_close, "Clear" to R.id.img_back,
            "Type on your TV" to R.id.text_search_first))
        assertTrue(keyboard.requireViewById<View>(R.id.edt_input_text).let { it.isShown && it.width > 0 })
        // Dismissed so that it does not cover the saved-TVs screen.
        keyboard.dismiss()

        shown.getValue("Saved TVs").performClick()
        await("the saved TVs") { host.navController.currentDestination!!.id == R.id.connectedDeviceInfoFragment }
        val saved = host.screen().requireViewById<RecyclerView>(R.id.recycler_view)
        await("the saved TV's row") { saved.childCount > 0 }
        picture("saved-tvs", remote.window.decorView)
        val more = controls(host.screen(), mapOf("More" to R.id.img_device_info_more,
            "Refresh" to (host.childFragmentManager.primaryNavigationFragment as ConnectedDeviceInfoFragment).binding.iconView))
        assertRows(saved, R.id.txt_device_info_name, R.id.txt_device_info_status)

        more.getValue("More").performClick()
        // The menu is a popup window, so it is read from the application shadow's latest popup.
        val popup = shadowOf(app).latestPopupWindow.contentView
        picture("saved-tv-menu", popup.rootView)
        // Delete is checked as the popup's second child.
        val entries = controls(popup, mapOf("Rename" to R.id.txt_rename, "Delete" to (popup as ViewGroup).getChildAt(1)))
        // The TV is the connected one, so its entry Delete is disabled and looks it.
        val delete = entries.getValue("Delete") as TextView
        assertTrue(!delete.isEnabled)
        // The disabled Delete entry must use a different text colour from Rename.
        assertNotEquals((entries.getValue("Rename") as TextView).currentTextColor, delete.currentTextColor)
    }

    @Test
    fun theScanningAndConnectingScreens() {
        searchAt("127.0.0.1:9")
        val host = openRemote()
        // Goes straight to the scanning screen by its action, with no TV found.
        remote.navController.navigate(R.id.action_discovery_to_scanning)
        await("the scanning screen") { host.navController.currentDestination!!.id == R.id.scanningDiscoveryFragment }
        picture("scanning", remote.window.decorView)
        controls(host.screen(), mapOf("Enter IP address" to R.id.img_menu, "Can't find your TV?" to R.id.txt_list_title,
            "Make sure the phone and the TV are on the same Wi-Fi network." to R.id.txt_list_subtitle))
        listOf(R.id.view_divider, R.id.view_divider_second).forEach {
            // Each divider must be shown, have a size and have a background, so that it is
            // actually drawn.
            assertTrue("a divider the code wires is not drawn", host.screen().requireViewById<View>(it).let { d -> d.isShown && d.width > 0 && d.height > 0 && d.background != null })
        }

        // Nothing listens on 127.0.0.2, so the connect stays pending while the picture is taken.
        remote.navController.navigate(R.id.connectingTVFragment, Bundle().apply {
            putParcelable("tvEntity", TvEntity(id, "[TV] Living room", "QE55Q60", "Samsung Electronics", "127.0.0.2", ""))
        })
        await("the connecting screen") { host.navController.currentDestination!!.id == R.id.connectingTVFragment }
        picture("connecting", remote.window.decorView)
        controls(host.screen(), mapOf("Cancel" to R.id.img_close, "Connecting to your TV" to R.id.txt_connecting_title,
            "Accept the connection on your TV when it asks." to R.id.txt_connecting_description))
    }

    @Test
    fun theLockScreen() {
        // The keyguard is locked before the activity is built, so the activity starts on a locked
        // screen.
        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(true)
        val screen = Robolectric.buildActivity(NotifyLockScreenActivity::class.java).setup().get()
        // Lets a second of posted and delayed work run before the picture, and timeLabel must have
        // text afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        picture("lock-screen", screen.window.decorView)
        // These words come from string resources, so the check follows whatever text they hold.
        controls(screen.window.decorView, mapOf("Open the app" to R.id.unlockBg, app.getString(R.string.dummy_content) to R.id.description,
            app.getString(R.string.dummy_content_second) to R.id.nameApp))
        assertTrue(screen.binding.timeLabel.let { it.isShown && it.text.isNotEmpty() })
    }
}
