/*
 * Lifecycle contract to start and finish a purchase session and to check whether it is active or
 * ready.
 */
package app.purchase2

interface PurchaseSession {
    fun isActive(): Boolean
    fun start()

    fun isReady(): Boolean
    fun finish()
}
