package logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Logs a caught throwable; when [report] is true it is also recorded as a non-fatal crash.
 */
fun logException(e: Throwable, report: Boolean) {
    Timber.e(e)
    if (report) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

fun Throwable.logError(report: Boolean) = logException(this, report)
