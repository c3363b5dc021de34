/*
 * Runs the first-run screens that follow the splash one step at a time: the two language screens,
 * applying the language, onboarding and the two feature screens. It checks which activity each tap
 * starts and what is saved in the "SampleAdsFirstFlow" preferences. start builds an activity from
 * an explicit intent and idles 100 ms. next hands start the intent the app last recorded, so each
 * test chains screens in the app's own order. Koin is stopped after each test because every test
 * starts a new application.
 */
package com.bridaren.casttotv.presentation.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.binding.ActivityLanguageBinding
import app.binding.ActivityFeatureBinding
import app.binding.OnboardingBinding
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.model.LanguageScreenType
import com.bridaren.casttotv.presentation.ui.feature.Feature1Activity
import com.bridaren.casttotv.presentation.ui.feature.Feature2Activity
import com.bridaren.casttotv.presentation.ui.home.MainActivity
import com.bridaren.casttotv.presentation.ui.language.ApplyLanguageActivity
import com.bridaren.casttotv.presentation.ui.language.Language1Activity
import com.bridaren.casttotv.presentation.ui.language.Language2Activity
import com.bridaren.casttotv.presentation.ui.language.LanguageActivity
import com.bridaren.casttotv.presentation.ui.onboarding.OnboardingActivity
import com.bridaren.casttotv.presentation.ui.splash.SplashActivity
import data.LanguageData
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
import java.time.Duration

/** The first run after the splash, screen by screen, as a user taps through it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FirstRunFlowTest {

    private val app get() = RuntimeEnvironment.getApplication() as MyApplication

    @After
    fun stopApp() {
        stopKoin()
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Only an explicit intent works here, because the class to build is read from its component.
     */
    private fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** The activity the last tap started, started with that intent. */
    private fun <T : Activity> next(): T = start(shadowOf(app).nextStartedActivity)

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so only visible
     * positions can be tapped.
     */
    private fun clickLanguageRow(activity: LanguageActivity, position: Int) {
        val list = (activity.binding as ActivityLanguageBinding).list
        list.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<android.view.View>(com.bridaren.casttotv.R.id.click_area)!!.performClick()
        idle()
    }

    private fun firstLanguageScreen(): Language1Activity = start(
        Intent(app, Language1Activity::class.java).putExtra("ARG_SCREEN_TYPE", LanguageScreenType.Lfo.Lfo1)
    )

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFirstStartsLanguageScreenShowsTheHintOnTheDefaultRowOnly() {
        // The language settings clear the shared default flag; a fresh process starts with it on English.
        LanguageData.languages[0].isDefault = true
        // The splash is built with its default intent, as the launcher would start it.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var intent: Intent? = null
        // Idles up to 300 times, 100 ms each, and stops reading once the splash has recorded a
        // start.
        repeat(300) { if (intent == null) { idle(); intent = shadowOf(app).nextStartedActivity } }
        val first: Language1Activity = start(intent!!)
        // Waits 1100 ms of looper time before the hints are inspected.
        idle(1100)
        val rows = (first.binding as ActivityLanguageBinding).list
        val rowViews = (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
        val hints = rowViews.map { it.requireViewById<android.view.View>(com.bridaren.casttotv.R.id.lav_click) }
        // Only the first row's hint is visible; the second row's is gone.
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.GONE), hints.map { it.visibility })
        // The hint is seen: English's row shows another colour where the next row shows none.
        val picture = com.bridaren.casttotv.AppStartTest.savePicture(first.window.decorView, "first-run-language-hint")
        // The hint's centre in window coordinates.
        val (x, y) = IntArray(2).also { hints[0].getLocationInWindow(it) }.let { it[0] + hints[0].width / 2 to it[1] + hints[0].height / 2 }
        // The distance between rows, e.g. tops at 0 and 120 move the sample point 120 px down to
        // the same spot in the next row.
        val nextRow = rowViews[1].top - rowViews[0].top
        assertNotEquals(picture.getPixel(x, y + nextRow), picture.getPixel(x, y))
    }

    @Test
    fun pickingALanguageOnTheFirstScreenOpensTheSecond() {
        val first = firstLanguageScreen()
        val name = (first.binding as ActivityLanguageBinding).list.findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<android.widget.TextView>(com.bridaren.casttotv.R.id.name_text)!!
        // Position 2 is the French row.
        assertEquals("Français", name.text.toString())
        assertTrue(name.width > 0)
        clickLanguageRow(first, 2)
        val second: Language2Activity = next()
        // The second screen receives the Lfo2 type.
        assertEquals(LanguageScreenType.Lfo.Lfo2, second.screenType)
    }

    @Test
    fun confirmingSavesAndAppliesTheLanguageThenOpensOnboarding() {
        clickLanguageRow(firstLanguageScreen(), 2)
        val second: Language2Activity = next()
        clickLanguageRow(second, 3)
        second.binding.closeButton.performClick()
        // No idle is needed: the choice is already saved when the click returns.
        assertEquals("de", app.getSharedPreferences("SampleAdsFirstFlow", 0).getString("language", null))
        val applying: ApplyLanguageActivity = next()
        // The new activity's resources carry the chosen locale.
        assertEquals("de", applying.resources.configuration.locales[0].language)
        idle(2100)
        next<OnboardingActivity>()
    }

    /**
     * One tap per onboarding page; the tap on the last page records the next screen's start, which
     * is returned unstarted.
     */
    private fun tapNextThroughOnboarding(onboarding: OnboardingActivity): Intent {
        val binding = onboarding.binding as OnboardingBinding
        repeat(onboarding.fragments.size) { binding.subtitleText.performClick(); idle() }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun nextShowsTheNextOnboardingPagesTitleAndText() {
        val onboarding: OnboardingActivity = start(Intent(app, OnboardingActivity::class.java))
        val binding = onboarding.binding as OnboardingBinding
        binding.subtitleText.performClick()
        idle()
        // After a single tap the footer and title show the second page's texts.
        assertEquals(
            listOf(onboarding.getString(com.bridaren.casttotv.R.string.screen_mirror), onboarding.getString(com.bridaren.casttotv.R.string.des_one_time)),
            listOf(binding.footerText.text.toString(), binding.titleText.text.toString())
        )
    }

    @Test
    fun nextOnTheLastOnboardingPageOpensTheFeaturesOnceThenTheMainScreen() {
        val onboarding: OnboardingActivity = start(Intent(app, OnboardingActivity::class.java))
        assertEquals(Feature1Activity::class.java.name, tapNextThroughOnboarding(onboarding).component!!.className)
        // With the features marked as shown, the same last tap goes to the main screen instead.
        app.getSharedPreferences("SampleAdsFirstFlow", 0).edit().putBoolean("feature_shown", true).commit()
        val again: OnboardingActivity = start(Intent(app, OnboardingActivity::class.java))
        assertEquals(MainActivity::class.java.name, tapNextThroughOnboarding(again).component!!.className)
    }

    @Test
    fun theFirstFeaturePickOpensTheSecondScreenWhoseContinueOpensTheMainScreen() {
        val onboarding: OnboardingActivity = start(Intent(app, OnboardingActivity::class.java))
        val feature1: Feature1Activity = start(tapNextThroughOnboarding(onboarding))
        val list = (feature1.binding as ActivityFeatureBinding).list
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val feature2: Feature2Activity = next()
        (feature2.binding as ActivityFeatureBinding).titleText.performClick()
        idle()
        next<MainActivity>()
        // Continuing from the second feature screen sets the flag that skips the features on later
        // runs.
        assertTrue(app.getSharedPreferences("SampleAdsFirstFlow", 0).getBoolean("feature_shown", false))
    }
}
