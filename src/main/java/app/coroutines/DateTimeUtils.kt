/*
 * Date and time helpers built on one lazily created Calendar and a cache of SimpleDateFormat
 * objects. Formatting, truncation and today's start all reset that single Calendar's time before
 * reading it, so each result must be read before the next call changes the instance. Unit
 * conversions go through TimeUnit, with months and years approximated from whole days.
 */
package app.coroutines

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Created on first use with the default time zone and Monday as the first day of the week; every
 * helper here shares this one instance.
 */
private val calendar: Lazy<Calendar> = lazy {
    val c = Calendar.getInstance()
    c.firstDayOfWeek = Calendar.MONDAY
    c
}

/**
 * Keyed by pattern only, so the locale given on the first request for a pattern stays with its
 * formatter.
 */
private val dateFormatCache = HashMap<String, SimpleDateFormat>()

// Formatting
fun format(millis: Long, format: String, useUtc: Boolean): String {
    val locale = Locale.getDefault()
    val sdf = getDateFormat(format, locale)

    // The zone is set on the cached formatter on every call, because an earlier call may have left
    // the other zone on it.
    if (useUtc) {
        sdf.timeZone = TimeZone.getTimeZone("UTC")
    } else {
        sdf.timeZone = TimeZone.getDefault()
    }

    val date = getCalendar().apply { timeInMillis = millis }.time
    return sdf.format(date)
}

// Truncate
fun truncateToMinute(millis: Long): Long {
    // Clears seconds and milliseconds in the Calendar's zone, e.g. 12:34:56.789 becomes
    // 12:34:00.000.
    return getCalendar().apply {
        timeInMillis = millis
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}

/**
 * Returns midnight in the Calendar's time zone, not UTC, for the day containing millis.
 */
fun truncateToDay(millis: Long): Long {
    return getCalendar().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}

// Utils
fun getDateFormat(format: String, locale: Locale): SimpleDateFormat {
    return dateFormatCache.getOrPut(format) {
        SimpleDateFormat(format, locale)
    }
}

fun getCalendar(): Calendar {
    return calendar.value
}

// Conversion
inline val todayStart get() =
    getCalendar().apply {
        timeInMillis = System.currentTimeMillis()
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

val Long.secondsInMillis : Long get() = TimeUnit.SECONDS.toMillis(this)
val Long.minutesInMillis : Long get() = TimeUnit.MINUTES.toMillis(this)
val Long.daysInMillis : Long get() = TimeUnit.DAYS.toMillis(this)

inline val Long.millisecondsToHours : Long get() = TimeUnit.MILLISECONDS.toHours(this)
inline val Long.millisecondsToDays : Long get() = TimeUnit.MILLISECONDS.toDays(this)
/**
 * Assumes 30-day months and truncates, e.g. 45 days gives 1 and 60 days gives 2.
 */
inline val Long.millisecondsToMonths : Long get() = millisecondsToDays / 30
/**
 * Uses 365-day years with no leap days, so 730 days gives 2.
 */
inline val Long.millisecondsToYears : Long get() = millisecondsToDays / 365

/**
 * The helpers above under the names that their callers use.
 */
object DateTimeUtils {
    fun secondsToMillis(seconds: Long): Long = seconds.secondsInMillis
    fun daysToMillis(days: Long): Long = days.daysInMillis

    /**
     * A span of whole days, e.g. how far ahead a post may be scheduled.
     */
    fun durationOf(days: Long): Long = days.daysInMillis
    fun millisToHours(millis: Long): Long = millis.millisecondsToHours
    fun millisToDays(millis: Long): Long = millis.millisecondsToDays
    fun millisToMonths(millis: Long): Long = millis.millisecondsToMonths
    fun millisToYears(millis: Long): Long = millis.millisecondsToYears
    fun getTodayStartMillis(): Long = todayStart
    fun truncateToDay(millis: Long): Long = app.coroutines.truncateToDay(millis)
    fun truncateToMinute(millis: Long): Long = app.coroutines.truncateToMinute(millis)

    /**
     * Schedule times are kept to the minute, so "now" is compared in the same unit.
     */
    fun toScheduleTime(millis: Long): Long = app.coroutines.truncateToMinute(millis)
    fun fromMillis(millis: Long): Long = app.coroutines.truncateToMinute(millis)
    /**
     * Passing true for withGmtOffset formats in UTC; false uses the device's default zone.
     */
    fun format(millis: Long, format: String, withGmtOffset: Boolean): String =
        app.coroutines.format(millis, format, withGmtOffset)
    fun dateFormat(format: String, locale: Locale): SimpleDateFormat = getDateFormat(format, locale)
    fun getCalendar(): Calendar = app.coroutines.getCalendar()
}
