package app.logging

/**
 * The app's log (logging.Logging), under the name that the receivers and diagnostics import.
 */
typealias Logging = logging.Logging
