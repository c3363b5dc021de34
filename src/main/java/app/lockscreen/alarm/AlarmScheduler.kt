/*
 * Works out the next lock-screen reminder hour from a comma-separated hour list in remote config
 * and schedules a broadcast to NotifyLockScreenReceiver at that hour, with minutes and seconds set
 * to zero. Before scheduling, it records which slot of the list was chosen through the
 * LockScreenSettings that Koin supplies. An exact alarm is used when the system allows one, and an
 * inexact one otherwise. Each call replaces the previously scheduled alarm, so the receiver is
 * expected to call scheduleNextAlarm again to keep the chain going.
 */
package app.lockscreen.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import util.LockScreenSettings
import app.config.RemoteConfigManager
import app.config.TimeReminderConfig
import com.bridaren.casttotv.presentation.ui.lockscreen.NotifyLockScreenReceiver
import java.util.Calendar
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

object AlarmScheduler : KoinComponent {
    var scheduled = false

    /**
     * Resolved from Koin on first use through the getKoin override below, so reading it before
     * Koin starts throws IllegalStateException.
     */
    val lock: Lazy<LockScreenSettings> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) { get() }

    fun scheduleNextAlarm(context: Context) {
        val intent = Intent(context, NotifyLockScreenReceiver::class.java)

        val timeNow = Calendar.getInstance()
        val currentHour = timeNow.get(Calendar.HOUR_OF_DAY)

        val isShowLock = RemoteConfigManager.getInstance()
        val valueTimeReminder = isShowLock.getString(
            TimeReminderConfig.TIME_NOTI_REMINDER
        )
        // A list with a non-numeric entry is replaced by the default hours, so every toInt()
        // below succeeds.
        val splitTimeReminder = valueTimeReminder.split(",").takeIf { hours -> hours.all { it.toIntOrNull() != null } }
            ?: TimeReminderConfig.TIME_NOTI_REMINDER.value.split(",")
        // Missing entries fall back to the last configured hour
        val num1 = splitTimeReminder.getOrElse(0) { splitTimeReminder.last() }
        val num2 = splitTimeReminder.getOrElse(1) { splitTimeReminder.last() }
        val num3 = splitTimeReminder.getOrElse(2) { splitTimeReminder.last() }
        val num4 = splitTimeReminder.getOrElse(3) { splitTimeReminder.last() }
        val num5 = splitTimeReminder.getOrElse(4) { splitTimeReminder.last() }

        val timeNotifi: Int
        // The first listed hour strictly after currentHour wins, checked in list order and not
        // sorted. With "8,12,17,20,22" at 12:30, currentHour 12 fails 8 and 12 and passes 17, so
        // the index is 2 and the hour is 17. At exactly 17:00 the next slot is 20.
        when {
            currentHour < num1.toInt() -> {
                getLockScreenNotifier().setReminderIndex(
                    0
                )
                timeNotifi = num1.toInt()
            }

            currentHour < num2.toInt() -> {
                getLockScreenNotifier().setReminderIndex(
                    1
                )

                timeNotifi = num2.toInt()
            }

            currentHour < num3.toInt() -> {
                getLockScreenNotifier().setReminderIndex(
                    2
                )

                timeNotifi = num3.toInt()
            }

            currentHour < num4.toInt() -> {
                getLockScreenNotifier().setReminderIndex(
                    3
                )

                timeNotifi = num4.toInt()
            }

            currentHour < num5.toInt() -> {
                getLockScreenNotifier().setReminderIndex(
                    4
                )

                timeNotifi = num5.toInt()
            }

            else -> {
                getLockScreenNotifier().setReminderIndex(
                    0
                )
                timeNotifi = num1.toInt()

            }
        }

        val message =
            "notilock time curent time: ${currentHour} giờ -- show notilock next time: ${timeNotifi} giờ"
        Log.i("NotifyLockScreenReceiver", message)
        // The same test that sends control to the else branch, so only the wrap-around case moves
        // a day ahead.
        if (currentHour >= num5.toInt()) {
            timeNow.add(Calendar.DAY_OF_MONTH, 1)
        }
        timeNow.set(Calendar.HOUR_OF_DAY, timeNotifi)
        timeNow.set(Calendar.MINUTE, 0)
        timeNow.set(Calendar.SECOND, 0)
        val timeInMillis = timeNow.timeInMillis

        // A fixed request code plus FLAG_UPDATE_CURRENT yields the same PendingIntent each time,
        // so AlarmManager replaces the pending alarm instead of adding another.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            6030,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // From Android 12, setExactAndAllowWhileIdle throws SecurityException without exact-alarm
        // permission, so the inexact call is used then. Both variants still fire in Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                timeInMillis,
                pendingIntent
            )
        } else {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                timeInMillis,
                pendingIntent
            )
        }

        val timeNextBackUp = Calendar.getInstance()
        timeNextBackUp.timeInMillis = timeInMillis
    }

    /**
     * Uses the process-wide Koin and fails fast with a clear message if startKoin has not run yet.
     */
    override fun getKoin(): Koin {
        return GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
    }

    fun getLockScreenNotifier(): LockScreenSettings = lock.value

}
