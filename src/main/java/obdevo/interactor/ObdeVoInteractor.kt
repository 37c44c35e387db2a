/*
 * Operations for a subscription purchase screen: a placement, an enabled flag, dismiss and reset
 * actions, a suspending purchase, and the current subscription.
 */
package obdevo.interactor

import android.app.Activity
import result.BillingResult2
import subscription.ObdeVoSubscription

interface ObdeVoInteractor {
    val isReady: Boolean
    fun setPlacement(placement: String)
    fun setEnabled(enabled: Boolean)
    fun dismiss()
    fun reset()
    suspend fun buy(activity: Activity): BillingResult2<Unit>
    fun getSubscription(): ObdeVoSubscription?
}
