/*
 * Starts the app under Robolectric from the manifest's launch intent and follows each activity
 * that the previous one starts. It checks where a first run ends up, where a run with a saved
 * language ends up, and how long the splash waits when a stored remote flag turns its ads off.
 * startApp takes one screen per round: it builds the activity from the current intent and runs the
 * main looper until the app records its next start. That recorded intent drives the following
 * round. savePicture is shared with the other screen tests.
 */
package com.bridaren.casttotv

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.bridaren.casttotv.presentation.ui.language.Language1Activity
import com.bridaren.casttotv.presentation.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app as a user does: the manifest's launcher intent, the main looper run through each
 * screen; prints every activity it reaches and saves a picture of it in target/screens.
 * `mvn -B -ntp test -Dtest=AppStartTest` runs it alone.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApplication::class)
class AppStartTest {

    /** Koin is started once per process by MyApplication; each test here starts a new one. */
    @After
    fun stopApp() {
        // Koin's startKoin refuses to run while a Koin context is already started, so the next
        // test's fresh MyApplication would fail without this.
        stopKoin()
    }

    @Test
    fun firstRunReachesTheLanguageScreen() {
        // With maxScreens = 2 the list holds the launcher screen and the screen it starts, so
        // last() is the screen reached after the launcher.
        assertEquals(
            "com.bridaren.casttotv.presentation.ui.language.Language1Activity",
            startApp(maxScreens = 2).last()
        )
    }

    @Test
    fun withASavedLanguageTheStartReachesTheMainScreen() {
        (RuntimeEnvironment.getApplication() as MyApplication)
            .getSharedPreferences("SampleAdsFirstFlow", 0).edit().putString("language", "fr").commit()
        assertEquals(
            "com.bridaren.casttotv.presentation.ui.home.MainActivity",
            startApp(maxScreens = 2).last()
        )
    }

    @Test
    fun withSplashAdsOffByRemoteConfigTheSplashWaitsThreeSecondsThenMovesOn() {
        val app = (RuntimeEnvironment.getApplication() as MyApplication)
        app.getSharedPreferences("remote_ad_prefs", 0).edit().putBoolean("I001", false).commit()
        // The start time is taken before setup so that the 2900 ms below is measured from launch
        // and includes any clock time setup used.
        val launchedAt = SystemClock.uptimeMillis()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Idles only up to 2900 ms after launch, e.g. if setup advanced the clock by 40 ms this
        // idles 2860 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(launchedAt + 2900 - SystemClock.uptimeMillis()))
        // Nothing may have been started before the three seconds are up.
        assertNull(shadowOf(app).nextStartedActivity)
        // 200 ms more brings the total to about 3100 ms, just past three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(Language1Activity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    companion object {
        /** Follows the started activities from the launcher; returns the class names reached. */
        fun startApp(maxScreens: Int): List<String> {
            val app = (RuntimeEnvironment.getApplication() as MyApplication)
            // getLaunchIntentForPackage gives null when no launcher activity is declared; the loop
            // then never runs and an empty list is returned.
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            val reached = mutableListOf<String>()
            // Stops after maxScreens screens, or sooner once a screen starts nothing within its
            // wait.
            while (intent != null && reached.size < maxScreens) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                var next: Intent? = null
                // Each screen gets at most 300 rounds of 100 ms, which is 30 s of looper time. The
                // short real sleep gives background threads time to post their results.
                for (step in 0 until 300) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    next = shadowOf(app).nextStartedActivity
                    if (next != null) break
                    Thread.sleep(5)
                }
                // The screen is recorded even when no next start was seen, so the last entry can
                // be a screen the app stopped on.
                reached += type.name
                println("Reached screen: ${type.name}")
                // The index is 1-based because it is read after the name has been added.
                savePicture(activity, reached.size)
                intent = next
            }
            return reached
        }

        private fun savePicture(activity: Activity, index: Int) {
            val root = activity.window.decorView
            // Bitmap.createBitmap rejects a zero width or height, so windows that were never laid
            // out are skipped without a picture.
            if (root.width == 0 || root.height == 0) return
            savePicture(root, "$index-${activity.javaClass.simpleName}")
            println("Picture: target/screens/$index-${activity.javaClass.simpleName}.png")
        }

        /** Draws [root] (a window's decor view) as a user sees it into target/screens/[name].png and returns the picture. */
        fun savePicture(root: View, name: String): Bitmap {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$name.png")
            // The folder is resolved against the working directory and created along with any
            // missing parents.
            file.parentFile!!.mkdirs()
            // PNG is lossless, so the quality argument has no effect.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return bitmap
        }
    }
}
