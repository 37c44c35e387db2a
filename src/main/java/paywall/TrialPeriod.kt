/*
 * Trial period constants with string values; NO_TRIAL maps to zero days.
 */
package paywall

enum class TrialPeriod(val value: String) {
    THREE_DAYS("3_days"),
    SEVEN_DAYS("7_days"),
    THIRTY_DAYS("30_days"),
    NO_TRIAL("0_days")
}
