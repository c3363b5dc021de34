/*
 * Defines the time_noti_reminder string remote config key, exposed as TIME_NOTI_REMINDER, with
 * toString returning "TimeNotyReminder".
 */
package app.config;

public final class TimeReminderConfig extends StringConfig {
    /**
     * The default "3,8,13,18,23" is one comma-separated string of five numbers; splitting and
     * converting it is left to the code that reads it.
     */
    public static final TimeReminderConfig TIME_NOTI_REMINDER = new TimeReminderConfig("time_noti_reminder", "3,8,13,18,23");

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeReminderConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1734328595;
    }

    @Override
    public final String toString() {
        return "TimeNotyReminder";
    }

    public TimeReminderConfig(String key, String defValue) {
        super(key, defValue);
    }
}
