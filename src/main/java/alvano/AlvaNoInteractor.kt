/*
 * Declares what a limited-time offer screen needs: reading and observing the current offer and
 * price text, buying through an Activity, storing placement, trial and shown state, and reporting
 * expiry and processing state.
 */
package alvano

import android.app.Activity
import app.purchase.LoadState
import result.BillingResult2
import kotlinx.coroutines.flow.Flow
import pricing.PriceInfo

/**
 * Contract for limited offer screen flow.
 */
interface AlvaNoInteractor {
    fun getPriceInfo(): PriceInfo

    fun getRemainingTimeText(): String

    fun getCurrentOffer(): LoadState?

    fun observeOffers(): Flow<LoadState?>

    suspend fun refresh()

    suspend fun purchase(activity: Activity): BillingResult2<Unit>

    fun setPlacement(placement: String)

    fun setTrialActive(isActive: Boolean)

    fun clearCache()

    fun close(): Boolean

    fun observeProcessing(): Flow<Boolean>

    fun onClosed()

    fun isActive(): Boolean

    fun markShown()
}
