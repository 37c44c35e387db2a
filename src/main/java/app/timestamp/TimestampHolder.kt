/*
 * Abstracts a single mutable Long timestamp that holders can read and overwrite.
 */
package app.timestamp

interface TimestampHolder {
    var timestamp: Long
}
