package logging

/**
 * The app's log (Logging), under the name that the alarm scheduler uses.
 */
typealias AppLogger = Logging
