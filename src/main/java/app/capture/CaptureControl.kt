/*
 * Abstracts triggering a capture and checking whether capture control is currently idle.
 */
package app.capture

interface CaptureControl {
    fun capture()
    fun isIdle(): Boolean
}
