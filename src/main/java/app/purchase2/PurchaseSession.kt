package app.purchase2

/**
 * Session that is started and finished, reporting active and ready flags.
 */
interface PurchaseSession {
    fun getIsActive(): Boolean
    fun start()

    fun getIsReady(): Boolean
    fun finish()
}
