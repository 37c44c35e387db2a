/*
 * Turns an epoch-millisecond timestamp into a localized label of the form "today/tomorrow/dd MMM
 * yyyy at time", with convertWith1 optionally adding an "in N units" suffix for the time left.
 * convertOne builds the same label without any suffix. The many-argument overloads form one chain,
 * convertWith8 → formatExpanded → convertWith6 → convertWith5 → formatTimestamp → convertWith3 →
 * convertWith2 → convertWith1, so the first argument after the timestamp always becomes the suffix
 * flag and the rest are ignored. Day matching compares truncateToDay of the target with today's
 * start and tomorrowStartMillis, so it only matches when all three line up on the same day
 * boundaries.
 */
package app.mediamap

import android.content.Context
import android.content.res.Resources
import android.text.format.DateFormat
import app.coroutines.DateTimeUtils
import app.mapping3.EntityMapper
import io.selvimex.inpreview.R
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Formats timestamps as "today/tomorrow/date at time" strings, optionally followed
 * by the time remaining until them.
 */
class RelativeTimeFormatter(
    private val resources: Resources,
    private val context: Context
) : EntityMapper<Long, String> {

    /**
     * Formats the target time relative to the current day
     * @param targetTime Target time in milliseconds
     * @param includeRemaining `true` to append the remaining time in parentheses
     * @return Formatted time string
     */
    override fun convertWith1(targetTime: Long, includeRemaining: Any?): String {
        // The current time is truncated to the minute, so the difference is measured from the
        // start of the current minute and not from the exact millisecond.
        val currentTime = DateTimeUtils.truncateToMinute(System.currentTimeMillis())
        var timeDiff = targetTime - currentTime
        // A target in the past is clamped to zero, so the suffix reports zero minutes instead of a
        // negative count.
        if (timeDiff < 0) timeDiff = 0

        // The flag arrives as Any?, so only a real Boolean true adds the suffix; null, false or a
        // value of any other type gives an empty string.
        val remainingText = if ((includeRemaining as? Boolean) == true) {
            // Branches go from the largest unit down and the first one with a positive count wins,
            // so only one unit is shown. Each count is passed twice: once to choose the plural
            // form and once as the format argument. For example, 45 minutes left reaches the else
            // branch when the larger helpers return 0, and TimeUnit floors it to 45.
            when {
                // Years
                DateTimeUtils.millisToYears(timeDiff) > 0 ->
                    " (${resources.getString(R.string.in_string)} " +
                            "${resources.getQuantityString(
                                    R.plurals.yrs,
                                    DateTimeUtils.millisToYears(timeDiff).toInt(),
                                    DateTimeUtils.millisToYears(timeDiff).toInt()
                            )})"

                // Months
                DateTimeUtils.millisToMonths(timeDiff) > 0 ->
                    " (${resources.getString(R.string.in_string)} " +
                            "${resources.getQuantityString(
                                    R.plurals.mths,
                                    DateTimeUtils.millisToMonths(timeDiff).toInt(),
                                    DateTimeUtils.millisToMonths(timeDiff).toInt()
                            )})"

                // Days
                DateTimeUtils.millisToDays(timeDiff) > 0 ->
                    " (${resources.getString(R.string.in_string)} " +
                            "${resources.getQuantityString(
                                    R.plurals.days,
                                    DateTimeUtils.millisToDays(timeDiff).toInt(),
                                    DateTimeUtils.millisToDays(timeDiff).toInt()
                            )})"

                // Hours
                DateTimeUtils.millisToHours(timeDiff) > 0 ->
                    " (${resources.getString(R.string.in_string)} " +
                            "${resources.getQuantityString(
                                    R.plurals.hrs,
                                    DateTimeUtils.millisToHours(timeDiff).toInt(),
                                    DateTimeUtils.millisToHours(timeDiff).toInt()
                            )})"

                // Minutes
                else ->
                    " (${resources.getString(R.string.in_string)} " +
                            "${resources.getQuantityString(
                                    R.plurals.min,
                                    TimeUnit.MILLISECONDS.toMinutes(timeDiff).toInt(),
                                    TimeUnit.MILLISECONDS.toMinutes(timeDiff).toInt()
                            )})"
            }
        } else {
            ""
        }

        val atString = resources.getString(R.string.at)
        // The time pattern follows the device's 12/24-hour setting, and "hh:mm a" adds the AM/PM
        // marker.
        val timeFormat = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
        val timeString = DateTimeUtils.format(targetTime, timeFormat, withGmtOffset = false)

        // Dates before today fall through to the else branch and get the full date.
        return when {
            DateTimeUtils.truncateToDay(targetTime) == DateTimeUtils.getTodayStartMillis() ->
                "${resources.getString(R.string.today)} $atString $timeString$remainingText"

            DateTimeUtils.truncateToDay(targetTime) == tomorrowStartMillis() ->
                "${resources.getString(R.string.tomorrow)} $atString $timeString$remainingText"

            else ->
                "${DateTimeUtils.format(targetTime, "dd MMM yyyy", withGmtOffset = false)} $atString $timeString$remainingText"
        }
    }

    // Each longer overload forwards to the next shorter one, dropping its last argument.
    override fun convertWith2(arg0: Long, arg1: Any?, arg2: Any?): String {
        // This drops arg2 and passes arg1 on as the suffix flag.
        return convertWith1(arg0, arg1)
    }

    /**
     * Forwards to [convertWith2], dropping the last argument
     */
    override fun convertWith3(arg0: Long, arg1: Any?, arg2: Any?, arg3: Any?): String {
        return convertWith2(arg0, arg1, arg2)
    }

    /**
     * This repeats the label logic of convertWith1 without the suffix, so any change to the label
     * format has to be made in both places.
     */
    override fun convertOne(arg0: Long): String {
        val atString = resources.getString(R.string.at)
        val timeFormat = if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a"
        val timeString = DateTimeUtils.format(arg0, timeFormat, withGmtOffset = false)

        return when {
            DateTimeUtils.truncateToDay(arg0) == DateTimeUtils.getTodayStartMillis() ->
                "${resources.getString(R.string.today)} $atString $timeString"

            DateTimeUtils.truncateToDay(arg0) == tomorrowStartMillis() ->
                "${resources.getString(R.string.tomorrow)} $atString $timeString"

            else ->
                "${DateTimeUtils.format(arg0, "dd MMM yyyy", withGmtOffset = false)} $atString $timeString"
        }
    }

    override fun convertWith5(arg0: Long, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?): String {
        return formatTimestamp(arg0, arg1, arg2, arg3, arg4)
    }

    override fun convertWith6(arg0: Long, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?): String {
        return convertWith5(arg0, arg1, arg2, arg3, arg4, arg5)
    }

    override fun convertWith8(arg0: Long, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?, arg8: Any?): String {
        return formatExpanded(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7)
    }

    /**
     * This public link in the overload chain drops arg7; calling it directly still ends in
     * convertWith1, with arg1 as the flag.
     */
    fun formatExpanded(arg0: Long, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?): String {
        return convertWith6(arg0, arg1, arg2, arg3, arg4, arg5, arg6)
    }

    /**
     * This drops arg4 on the way to convertWith3.
     */
    fun formatTimestamp(arg0: Long, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): String {
        return convertWith3(arg0, arg1, arg2, arg3)
    }

    // Start of the next calendar day after today's start.
    private fun tomorrowStartMillis(): Long {
        val calendar = DateTimeUtils.getCalendar()
        calendar.timeInMillis = DateTimeUtils.getTodayStartMillis()
        // Adding a calendar day instead of 24 hours of milliseconds keeps the result at local
        // midnight across daylight-saving changes, when a day can last 23 or 25 hours.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.timeInMillis
    }
}
