/*
 * Reminder kinds keyed by integer value, with UNKNOWN at zero.
 */
package reminder

enum class ReminderType(val value: Int) {
    UNKNOWN(0),
    REMINDER(1);

    companion object
}
