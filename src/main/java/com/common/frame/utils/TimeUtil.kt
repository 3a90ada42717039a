/*
 * Turns millisecond values into display strings and runs coroutine timers. The duration formatters
 * clamp negative input to 0 and use Locale.US, so the digits stay ASCII. Date formatting uses the
 * default locale and time zone, with a new SimpleDateFormat on each call. interval and countDown
 * return the launched Job, which the caller cancels to stop them.
 */
package com.common.frame.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Formatting of times and durations (all in milliseconds) and simple timers.
 */
object TimeUtil {

    const val DATE_FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss"

    /**
     * e.g. 2024-05-01
     */
    const val DATE_FORMAT_DATE = "yyyy-MM-dd"

    /**
     * e.g. 09:05
     */
    const val DATE_FORMAT_HHMM = "HH:mm"

    /**
     * Month, day and weekday, e.g. 5月1日 星期三
     */
    const val DATE_FORMAT_WEEK = "M月d日 EEEE"

    /**
     * Minutes, seconds and tenths, e.g. 75300 gives 01:15.3.
     */
    fun formatTimeM(ms: Long): String {
        val value = ms.coerceAtLeast(0)
        // Each field is taken from the total: 75300 gives 75300/60000 = 1 minute, 75 % 60 = 15
        // seconds and 753 % 10 = 3 tenths.
        return String.format(Locale.US, "%02d:%02d.%d", value / 60000, value / 1000 % 60, value / 100 % 10)
    }

    /**
     * Minutes and seconds, e.g. 75300 gives 01:15; minutes go past 59.
     */
    fun formatTime(ms: Long): String {
        val seconds = ms.coerceAtLeast(0) / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * A duration as mm:ss, or H:mm:ss from one hour on.
     */
    fun formatDuring(ms: Long): String {
        val seconds = ms.coerceAtLeast(0) / 1000
        val hours = seconds / 3600
        return if (hours > 0) {
            // For example, 3725000 ms is 3725 s, which is 1 hour, 62 % 60 = 2 minutes and 5
            // seconds, giving 1:02:05.
            String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60)
        } else {
            String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }

    fun getTime(ms: Long, format: String = DATE_FORMAT_DEFAULT): String =
        SimpleDateFormat(format, Locale.getDefault()).format(Date(ms))

    fun getCurrentTimeInString(format: String): String = getTime(System.currentTimeMillis(), format)

    /**
     * True when [ms] falls on today's calendar date.
     */
    fun isToday(ms: Long): Boolean {
        val day = Calendar.getInstance().apply { timeInMillis = ms }
        val now = Calendar.getInstance()
        // Compares the year and the day of year in the default time zone. The clock time is
        // ignored, so any moment from midnight to midnight counts as today.
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Runs [block] at once and then every [periodMs] ms in [scope] until the job is cancelled.
     */
    fun interval(periodMs: Long, block: () -> Unit, scope: CoroutineScope): Job = scope.launch {
        // block runs before the first delay, and each gap starts when block ends, so a slow block
        // stretches the period.
        while (isActive) {
            block()
            delay(periodMs)
        }
    }

    /**
     * Calls [onTick] with the seconds left, from [seconds] down to 1, one second apart, then
     * [onFinish]; all in [scope].
     */
    fun countDown(seconds: Long, onTick: (Long) -> Unit, onFinish: () -> Unit, scope: CoroutineScope): Job =
        scope.launch {
            // With seconds at 0 or below the range is empty and onFinish runs at once. Cancelling
            // the job during a delay skips onFinish.
            for (left in seconds downTo 1) {
                onTick(left)
                delay(1000)
            }
            onFinish()
        }
}
