/*
 * Checks LockScreenSettings over a SharedPreferences file: its defaults, and that the launch
 * count, language and reminder index written through one instance are read back by a new instance
 * over the same preferences. It also checks that LocaleHelper.wrap gives a context in the
 * requested language.
 */
package util

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LockScreenSettingsTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("SampleAdsFirstFlow", Context.MODE_PRIVATE)

    @Test
    fun startsOnEnglishWithNothingChosenAndKeepsWhatIsSet() {
        val first = LockScreenSettings(prefs)
        assertEquals("en", first.language)
        assertEquals("en", first.setLanguageCode)
        assertFalse(first.isLanguageSelected())
        assertEquals(0, first.launchCount)

        // At a launch count of 1, isFirstOpen is true; once the count reaches 2 the second
        // instance reports false.
        first.launchCount += 1
        assertTrue(first.isFirstOpen())
        first.launchCount += 1
        // Setting language is what setLanguageCode later returns, and it makes isLanguageSelected
        // true.
        first.language = "vi"
        first.setReminderIndex(3)

        val again = LockScreenSettings(prefs)
        assertEquals(2, again.launchCount)
        assertFalse(again.isFirstOpen())
        assertEquals("vi", again.setLanguageCode)
        assertTrue(again.isLanguageSelected())
        // The value given to setReminderIndex is read back through lockScreenType.
        assertEquals(3, again.lockScreenType)
    }

    @Test
    fun wrapGivesAContextInThatLanguage() {
        val wrapped = LocaleHelper.wrap(RuntimeEnvironment.getApplication(), "vi")
        assertEquals("vi", wrapped.resources.configuration.locales[0].language)
    }
}
