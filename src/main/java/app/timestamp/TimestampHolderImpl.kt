/*
 * Keeps the timestamp in memory, starting at -1 until it is assigned.
 */
package app.timestamp

class TimestampHolderImpl : TimestampHolder {
    override var timestamp: Long = -1
}
