package datetime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Formats a calendar's time with a date pattern in the default locale, as the lock-screen clock
 * shows it ("HH:mm", "EEEE dd MMMM").
 */
object NotificationDate {
    /**
     * A new formatter per call, since SimpleDateFormat is not thread-safe.
     */
    @JvmStatic
    fun format(date: Calendar, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date.time)
}
