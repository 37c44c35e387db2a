package logging

import timber.log.Timber

/**
 * The app's log: a tag for the next line, then a line at a level. [logger] is the same log, for the
 * callers that ask for it by that name.
 */
object Logging {
    val logger: Logging get() = this

    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun log(message: String) = Timber.d(message)

    fun debug(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    fun error(message: String) = Timber.e(message)

    fun error(throwable: Throwable) = Timber.e(throwable)
}
