/*
 * Callback contract that delivers a single Double value to a listener.
 */
package callback

interface ValueCallback {
    fun onValue(d: Double)
}
