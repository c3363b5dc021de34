package locksettings

/** The lock-screen card layouts; value is the reminder slot index saved by AlarmScheduler. */
enum class LockScreenType(val value: Int) {
    /**
     * The values are saved, so renumbering a constant breaks stored reminders.
     */
    LOCK_FIRST_TYPE(0),
    LOCK_SECOND_TYPE(1),
    LOCK_THREE_TYPE(2),
    LOCK_FOUR_TYPE(3),
    LOCK_FIFTH_TYPE(4)
}
