/*
 * Tests the reminder alarm and the lock-screen card under Robolectric. clockAt0910 picks a default
 * time zone in which the current instant is 09:10. The hours stored under time_noti_reminder in
 * remote_app_prefs then give a known next alarm, and AlarmScheduler.scheduleNextAlarm is checked
 * against it to the minute. One test fires the alarm's broadcast, opens NotifyLockScreenActivity
 * from the intent that was started, and follows its card to SplashActivity. The others cover a tap
 * outside the card, an hours list containing a word, and a time after the last hour. After each
 * test the default zone is restored and Koin is stopped.
 */
package com.bridaren.casttotv.presentation.ui.lockscreen

import android.app.AlarmManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.lockscreen.alarm.AlarmScheduler
import com.bridaren.casttotv.MyApplication
import com.bridaren.casttotv.presentation.ui.splash.SplashActivity
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LockScreenReminderTest {
    private val zone = TimeZone.getDefault()

    @After
    fun stopApp() {
        TimeZone.setDefault(zone)
        stopKoin()
    }

    /** Puts the phone's clock at 09:10 local time (a time zone whose offset makes it so). */
    private fun clockAt0910(): Calendar {
        val now = System.currentTimeMillis()
        val day = 24 * 3600_000L
        // The offset is the target time of day minus the current time of day, plus a day to stay
        // non-negative, modulo a day. For example, at 20:00 UTC: 33,000,000 − 72,000,000 +
        // 86,400,000 = 47,400,000 ms, or +13:10, which makes local time 09:10. The result is below
        // 86,400,000, so it fits in an Int.
        val offset = ((9 * 60 + 10) * 60_000L - now % day + day) % day
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "T"))
        // Returns 13:00 of the same local day, which is the first listed hour after 09:10 in the
        // tests that use it.
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 13); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        }
    }

    /** The phone is locked, as when the reminder goes off; the card asks to dismiss the keyguard. */
    private fun openLockScreen(intent: Intent? = null): NotifyLockScreenActivity {
        val app = RuntimeEnvironment.getApplication()
        // Locks the keyguard before the activity starts, as the reminder would find the phone.
        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(true)
        return Robolectric.buildActivity(NotifyLockScreenActivity::class.java, intent).setup().get()
    }

    @Test
    fun reminderAlarmFiresIntoTheLockScreenWhoseCardOpensTheSplash() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        app.getSharedPreferences("remote_app_prefs", 0).edit().putString("time_noti_reminder", "3,8,13,18,23").commit()
        val at1300 = clockAt0910().timeInMillis
        val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarms = shadowOf(alarmManager)

        AlarmScheduler.scheduleNextAlarm(app)
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // Whole minutes are compared, so the seconds and milliseconds of the trigger time do not
        // matter.
        assertEquals(at1300 / 60_000, alarm.triggerAtTime / 60_000)
        val fired = shadowOf(alarm.operation!!)
        assertTrue(fired.isBroadcast)
        assertEquals(NotifyLockScreenReceiver::class.java.name, fired.savedIntent.component!!.className)

        // The alarm goes off: the receiver opens the lock-screen card.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // Sending the pending broadcast and idling runs the receiver, which starts the lock-screen
        // activity.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(NotifyLockScreenActivity::class.java.name, opened.component!!.className)
        val screen = openLockScreen(opened)
        assertTrue(shadowOf(screen).showWhenLocked)
        assertTrue(shadowOf(screen).turnScreenOn)
        // It sets the next reminder.
        val next = shadowOf(screen.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        assertEquals(at1300 / 60_000, next.triggerAtTime / 60_000)
        // A second of looper time lets the card fill in its clock label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The clock shows the time (09:1x, however long the run takes).
        assertTrue(Regex("09:1\\d").matches(screen.binding.timeLabel.text))

        screen.binding.description.performClick()
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        // The splash is started in a new task that clears the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.flags)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun tapOutsideTheCardOnlyCloses() {
        val app = RuntimeEnvironment.getApplication()
        val screen = openLockScreen()
        screen.binding.rootLayout.performClick()
        assertTrue(screen.isFinishing)
        // A tap outside the card starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun hoursWithAWordInThemFallBackToTheDefaultHours() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("remote_app_prefs", 0).edit().putString("time_noti_reminder", "8,noon,20").commit()
        val at1300 = clockAt0910().timeInMillis
        AlarmScheduler.scheduleNextAlarm(app)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // 13:00 is still expected, so the fallback hours also have 13 as the next hour after
        // 09:10.
        assertEquals(at1300 / 60_000, alarms.scheduledAlarms.single().triggerAtTime / 60_000)
    }

    @Test
    fun afterTheLastHourTheReminderIsForTheFirstHourTomorrow() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("remote_app_prefs", 0).edit().putString("time_noti_reminder", "3,8").commit()
        val at1300 = clockAt0910()
        AlarmScheduler.scheduleNextAlarm(app)
        // 8 is the last hour and is already past at 09:10, so the alarm moves to 03:00 the next
        // day, built from the 13:00 calendar by adding a day and setting the hour to 3.
        val expected = at1300.apply { add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 3) }.timeInMillis
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        assertEquals(expected / 60_000, alarms.scheduledAlarms.single().triggerAtTime / 60_000)
    }
}
