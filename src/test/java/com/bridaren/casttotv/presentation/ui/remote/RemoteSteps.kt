package com.bridaren.casttotv.presentation.ui.remote

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.bridaren.casttotv.R
import com.bridaren.casttotv.presentation.ui.home.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The steps the remote half's tests (control, screens) share.

/**
 * Runs the main looper until [done] holds, for 30 s at most; when it fails, [what] says what is
 * awaited, with the dialogs shown and the longest the main thread was held at once (a connect runs on it).
 */
fun awaitMain(what: () -> String, done: () -> Boolean) {
    // Wall-clock time, not the looper's, because the TV and the search run on real threads.
    val deadline = System.currentTimeMillis() + 30_000
    var longest = 0L
    while (!done()) {
        if (System.currentTimeMillis() >= deadline) fail("still waiting for ${what()}; dialogs shown: ${ShadowDialog.getShownDialogs().map {
            it.findViewById<TextView>(android.R.id.message)?.text ?: it.javaClass.simpleName }}; longest main-thread step $longest ms")
        val start = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idle()
        // The longest single idle, reported on failure because a connect holds the main thread.
        longest = maxOf(longest, System.currentTimeMillis() - start)
        // Gives background threads time to post their results between idles.
        Thread.sleep(10)
    }
    // One more idle runs whatever was posted along with the state that ended the wait.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Points the app's UPnP search at [address] (host:port), as its manifest setting does. */
fun searchAt(address: String) = RuntimeEnvironment.getApplication().let { app ->
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("upnp.search.address", address)
}

/** Home's mirror button, which opens the remote half on its TV search; returns the started RemoteActivity. */
fun openRemoteFromHome(): RemoteActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    home.childFragmentManager.primaryNavigationFragment!!.requireView().requireViewById<View>(R.id.btnMirror).performClick()
    // Idling lets the click's start request be recorded before it is read below.
    shadowOf(Looper.getMainLooper()).idle()
    // Robolectric records the started intent without launching it, so the activity is built from
    // that intent.
    return Robolectric.buildActivity(RemoteActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        .setup().get()
}

/**
 * On a fresh install pairing shows the rating first: three stars and Rate lead on to the connect
 * prompt, whose Connect opens the remote. [tvSaw] tells what the TV received, when the rating never shows.
 */
fun RemoteActivity.rateThenAcceptTheConnectPrompt(tvSaw: () -> Any? = { null }) {
    val rating = ratingDialogLazy.value
    awaitMain({ "the rating dialog; the TV saw ${tvSaw()}" }) { rating.isResumed }
    // The third star, for a three-star rating.
    rating.binding.ratingBar.getChildAt(2).performClick()
    rating.binding.tvRate.performClick()
    awaitMain({ "the connect prompt" }) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    awaitMain({ "the remote" }) { navController.currentDestination!!.id == R.id.remoteFragment }
}
