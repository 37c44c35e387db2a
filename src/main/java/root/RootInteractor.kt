/*
 * Declares the operations a root-level caller can use. Suspend functions change users, sessions
 * and purchases or send analytics data. Plain functions answer synchronous checks or toggle
 * listeners. Four functions return Flows of updates, login state, user info and subscriptions,
 * which callers collect to react to changes.
 */
package root

import android.content.pm.PackageManager
import billing.BillingPurchaseEvent
import billing.BillingPurchasesCompletedEvent
import kotlinx.coroutines.CoroutineScope
import login.LoginState
import kotlinx.coroutines.flow.Flow

interface RootInteractor {
    suspend fun updateUsersInfo()

    suspend fun setActiveUser(userId: String)

    suspend fun saveSubscription(userId: BillingPurchasesCompletedEvent)

    suspend fun refreshSession()

    suspend fun resetSession()

    /**
     * The annotation declares PackageManager.NameNotFoundException for Java callers, so
     * implementations may let that exception reach the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun logAppInfo()

    fun isReady(): Boolean

    fun startSession()

    fun pauseSync()

    fun isSubscribed(): Boolean

    fun getStartDestination(): Int

    fun registerListener()

    fun unregisterListener()

    fun bindScope(resetUpdates: CoroutineScope)

    fun unbindScope(resetUpdates: CoroutineScope)

    fun observeUpdates(): Flow<Unit>

    fun observeLoginStatus(): Flow<LoginState>

    fun observeUserInfo(): Flow<BillingPurchaseEvent>

    fun observeSubscriptions(): Flow<BillingPurchasesCompletedEvent>

    suspend fun emitLoginStatus()

    suspend fun readStoragePermissionGranted(granted: Boolean)

    fun updateAnalyticsUser(isUserLoggedIn: Boolean)

    fun logContactSupportShown()

    fun requestReview()

    suspend fun purchaseSubscription(result: BillingPurchaseEvent)
}
