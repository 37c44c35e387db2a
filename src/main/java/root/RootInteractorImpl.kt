/*
 * Implements RootInteractor by forwarding each call to an injected collaborator. Purchase and
 * event work goes to the PurchaseRepository, launch counting and session checks go to PromptState,
 * and the active user comes from AuthRepository. Login status, user-name updates, session resets
 * and storage-permission results are pushed through separate EventEmitter instances, while the
 * observe functions expose other injected sources as Flows. The class holds no state beyond its
 * constructor references, so every result is read from those objects at call time.
 */
package root

import android.content.pm.PackageManager
import app.auth2.AuthRepository
import app.capture.CaptureControl
import app.callbacks.ResultCallback
import kotlinx.coroutines.CoroutineScope
import app.device.DeviceInfo
import app.users.repository.UsersRepository
import login.LoginState
import billing.BillingPurchaseEvent
import billing.BillingPurchasesCompletedEvent
import feed.state.ObservableState
import registrar.AnalyticsRegistrar
import flow.EventEmitter
import io.selvimex.inpreview.R
import analytics.AnalyticsService
import prompt.PromptState
import purchase.PurchaseRepository
import remoteconfig.settings.RemoteConfigRepository
import watch.WatchedSource
import restore.RestoreService
import kotlinx.coroutines.flow.Flow

internal class RootInteractorImpl(
    private val loginStatusStore: ObservableState<LoginState>,
    private val userInfoStore: WatchedSource<BillingPurchaseEvent>,
    private val subscriptionStore: WatchedSource<BillingPurchasesCompletedEvent>,
    private val loginStatusFlow: EventEmitter<LoginState>,
    private val userUpdateFlow: EventEmitter<Unit>,
    private val sessionResetFlow: EventEmitter<Unit>,
    private val storagePermissionFlow: EventEmitter<Boolean>,
    private val onboardingStatus: CaptureControl,
    private val activeUserStore: AuthRepository,
    private val userRepository: UsersRepository,
    private val analyticsRegistrar: AnalyticsRegistrar,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val appSessionManager: PromptState,
    private val userDataRepository: PurchaseRepository,
    private val restoreService: RestoreService,
    private val analytics: AnalyticsService,
    private val appInfoProvider: DeviceInfo,
    private val reviewManager: ResultCallback,
) : RootInteractor {

    override suspend fun purchaseSubscription(result: BillingPurchaseEvent) {
        // Only the token, order id and product id are taken from the billing event and passed on
        // to updateProfile.
        userDataRepository.updateProfile(
            token = result.token,
            orderId = result.orderId,
            productId = result.productId
        )
    }

    override suspend fun refreshSession() {
        // Flushes the purchase repository's pending events; resetSession below asks the same
        // repository to restore purchases instead.
        userDataRepository.flushEvents()
    }

    override suspend fun resetSession() {
        userDataRepository.restorePurchases()
    }

    override fun startSession() {
        // The analytics event is gated by shouldPrompt; on a first launch the properties map is
        // {first_time=true}.
        if (appSessionManager.shouldPrompt()) {
            val isNewUser = appSessionManager.isFirstLaunch()
            val params = mapOf(
                "first_time" to isNewUser
            )
            analytics.logAmplitudeEvent(event = "start_session", eventProperties = params)
        }
        // Runs outside the if, so usage is recorded on every call, even when no event was logged,
        // and always after isFirstLaunch has been read.
        appSessionManager.recordUsage()
    }

    override suspend fun setActiveUser(userId: String) {
        // Comparing with the current id turns a repeated call with the same id into a no-op: there
        // is no store write and no reset event.
        if (activeUserStore.getUserId() != userId) {
            activeUserStore.setActiveUser(userId)
            // Emitted only after setActiveUser returns, so reset listeners see the updated store.
            sessionResetFlow.emit(value = Unit)
        }
    }

    override suspend fun emitLoginStatus() {
        // LOGGED_IN whenever any account exists, whichever user is active; the value goes to
        // loginStatusFlow, while observeLoginStatus reads loginStatusStore, so the two are linked
        // only if they are wired to the same source.
        val result = if (activeUserStore.hasAccounts()) LoginState.LOGGED_IN
        else LoginState.LOGGED_OUT
        loginStatusFlow.emit(value = result)
    }

    override fun observeUpdates(): Flow<Unit> {
        // Streams the purchase repository's events; the Unit emitted by updateUsersInfo goes to
        // userUpdateFlow, not into this Flow.
        return userDataRepository.observeEvents()
    }

    override fun observeLoginStatus(): Flow<LoginState> {
        return loginStatusStore.flow()
    }

    override fun observeUserInfo(): Flow<BillingPurchaseEvent> {
        return userInfoStore.watch()
    }

    override fun observeSubscriptions(): Flow<BillingPurchasesCompletedEvent> {
        return subscriptionStore.watch()
    }

    override suspend fun saveSubscription(userId: BillingPurchasesCompletedEvent) {
        // Only the userId and email of the completed-purchase event reach identifyUser, as guid
        // and email.
        userDataRepository.identifyUser(guid = userId.userId, email = userId.email)
    }

    override fun isSubscribed(): Boolean {
        // Delegates to hasExceededLimit, with the remote-config launch count as maxLaunches; no
        // billing data is consulted.
        val minAmount = remoteConfigRepository.getRequestReviewAppLaunchesCount()
        return appSessionManager.hasExceededLimit(maxLaunches = minAmount)
    }

    override fun updateAnalyticsUser(isUserLoggedIn: Boolean) {
        // When logged out the id is an empty string, and that same id is still passed to
        // getUserType and getDisplayName, so all three keys are written in both cases.
        val userId = if (isUserLoggedIn) activeUserStore.getUserId()
        else ""
        val data = mapOf(
            "active_user_id" to userId,
            "active_user_type" to userRepository.getUserType(userId = userId).name,
            "active_user_name" to userRepository.getDisplayName(
                userId = userId,
                isPreviewUser = false
            )
        )
        // The three values are handed to the ResultCallback as custom keys.
        reviewManager.setCustomKeys(data)
    }

    override suspend fun updateUsersInfo() {
        userRepository.updateUserNames()
        // Emitted only after updateUserNames returns, so the signal follows the refresh; if the
        // refresh throws, nothing is emitted.
        userUpdateFlow.emit(value = Unit)
    }

    override suspend fun readStoragePermissionGranted(granted: Boolean) {
        storagePermissionFlow.emit(value = granted)
        // Runs after the emit, so it is not reached if emitting throws.
        reviewManager.onResult(value = granted)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override suspend fun logAppInfo() {
        // Reads the device id, the analytics user id and the AppsFlyer id, then sends all three in
        // one call; nothing here catches NameNotFoundException.
        val deviceId = appInfoProvider.getDeviceId()
        val amplitudeIdUserId = analytics.getUserId()
        val appsFlyerId = analytics.getAppsFlyerUid()
        restoreService.sendAppInfo(
            deviceId = deviceId,
            amplitudeIdUserId = amplitudeIdUserId,
            appsFlyerId = appsFlyerId,
        )
    }

    override fun requestReview() {
        // Only triggers a remote-config fetch; no review flow is started here.
        remoteConfigRepository.fetchConfig()
    }

    override fun registerListener() {
        analyticsRegistrar.register()
    }

    override fun bindScope(resetUpdates: CoroutineScope) {
        // The scope is registered as a purchase-repository listener; pass the same instance to
        // unbindScope to remove it.
        userDataRepository.addListener(listener = resetUpdates)
    }

    override fun unbindScope(resetUpdates: CoroutineScope) {
        userDataRepository.removeListener(listener = resetUpdates)
    }

    override fun getStartDestination(): Int {
        // Onboarding is chosen while CaptureControl reports idle, otherwise the feed; the value is
        // a navigation destination id from R.
        return if (onboardingStatus.isIdle()) R.id.onboardingFragment
        else R.id.feedFragment
    }

    override fun logContactSupportShown() {
        analytics.logAmplitudeEvent(event = "contact_support_shown")
    }

    override fun pauseSync() {
        // Ends the PromptState session; no sync object is touched here.
        appSessionManager.endSession()
    }

    override fun isReady(): Boolean {
        // True only when both checks hold; && skips the remote-config read when isNewUser is
        // false.
        return appSessionManager.isNewUser()
                && remoteConfigRepository.isLimitedTimeOfferEnabledText()
    }

    override fun unregisterListener() {
        // Counterpart of registerListener on the same registrar.
        analyticsRegistrar.unregister()
    }
}
