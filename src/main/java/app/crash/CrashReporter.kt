package app.crash

import config.ShieldConfig
import logging.ErrorLogger
import report.CrashReport
import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {

    var enabled = false

    /**
     * Weak keys let remembered objects be garbage-collected once nothing else holds them.
     */
    private val ignoredObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /**
     * Remembers the object whose code threw and, if reporting is switched on, logs and submits the throwable.
     */
    internal fun report(e: Throwable, object2Ignore: Any) {
        // While disabled, nothing is remembered, so isIgnored stays false.
        if (!enabled) return
        ignoredObjects.add(object2Ignore)
        if (ShieldConfig.isReportingEnabled()) {
            ErrorLogger.log(e)
            CrashReport(e, CrashReport.CrashType.CrashShield).submit()
        }
    }

    fun isIgnored(obj: Any): Boolean = ignoredObjects.contains(obj)
}
