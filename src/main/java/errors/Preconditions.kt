package errors

import logging.logException

/** The post jobs' name for logging a caught throwable (logging.logException). */
object Preconditions {
    fun report(e: Throwable, report: Boolean) = logException(e, report)
}
