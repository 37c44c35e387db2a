/*
 * Wraps the Selnodex billing SDK behind PurchaseRepository. Callback-style SDK calls (paywalls,
 * purchaser info, purchase, restore) become suspend calls, and their results go into BillingCache
 * and out to the three StateEmitter flows. Every purchaser-info result passes through
 * syncSubscriptionState and syncTrialState, which derive flags and store them back in the cache.
 * Two channels queue ReceiptRequest and PurchaseRequest items. addListener and removeListener
 * start IO consumers that send each item to PurchaseApi once, skipping ids already recorded in the
 * cache. Purchase and restore outcomes are wrapped into BillingResult values through
 * restoreResultChannel.
 */
package purchase

import android.app.Activity
import android.content.Context
import app.network.PurchaseApi
import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexError
import com.selnodex.listeners.OnPurchaserInfoUpdatedListener
import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductModel
import com.selnodex.models.PurchaserInfoModel
import com.selnodex.utils.SelnodexLogLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.purchase.LoadState
import app.purchase.PurchasePaywall
import app.purchase.PurchaseProduct
import logging.logException
import flow.FlowCollector as StateEmitter
import io.selvimex.android.api.data.entities.purchase.PurchaseRequest
import io.selvimex.android.api.data.entities.receipt.ReceiptRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logging as Logger
import app.mapping3.EntityMapper
import api.result.Outcome
import result.BillingError
import result.BillingResult2 as BillingResult
import app.billing.BillingCache
import utils.copyToClipboard

class PurchasesRepositoryImpl(
    private val context: Context,
    private val receiptValidator: PurchaseApi,
    private val purchasesStorage: BillingCache,
    private val paywallsState: StateEmitter<LoadState>,
    private val subscriptionActiveFlow: StateEmitter<Boolean>,
    private val trialActiveFlow: StateEmitter<Boolean>,
    private val productMapper: EntityMapper<ProductModel, PurchaseProduct>,
    private val paywallMapper: EntityMapper<PaywallModel, PurchasePaywall>,
    private val errorMapper: EntityMapper<SelnodexError, BillingError>,
    private val restoreResultChannel: Outcome<Unit>,
    private val receiptRequests: Channel<ReceiptRequest>,
    private val purchaseRequests: Channel<PurchaseRequest>
) : PurchaseRepository {

    /**
     * The only product id for which isProductPurchased returns true.
     */
    private val trialProductId = "preview.pro.12months.sale"

    /**
     * True when either cache flag is set: isBillingReady is written by setLogEnabled, and
     * isProductsLoaded by syncTrialState.
     */
    override fun isActivated(): Boolean = purchasesStorage.isBillingReady() || purchasesStorage.isProductsLoaded()
    override fun isInitialized(): Boolean = purchasesStorage.isSetupComplete()
    /**
     * Reads the flag that syncTrialState stores, so it follows the last trial sync.
     */
    override fun isPremium(): Boolean = purchasesStorage.isProductsLoaded()

    /**
     * Maps the cached ProductModel; null when the cache has no product with that id.
     */
    override fun getPaywall(productId: String): PurchaseProduct? = purchasesStorage.getProduct(productId)?.let { product ->
        productMapper.convertOne(product)
    }

    /**
     * Null when the product is not cached; otherwise the mapped product's trial value.
     */
    override fun getTimestamp(productId: String): Long? =
        getPaywall(productId)?.trial

    override fun getProducts(): List<ProductModel> = purchasesStorage.getProducts()

    override fun getPaywalls(): List<PaywallModel> = purchasesStorage.getPaywalls()

    override fun getOffer(paywallId: String): PurchasePaywall? {
        return purchasesStorage.getPaywall(paywallId)?.let { paywallMapper.convertOne(it) }
    }

    /**
     * SDK logging is turned off before activation; the id passed to activate may be null.
     */
    override fun setCustomerId(deviceId: String?) {
        Selnodex.setLogLevel(SelnodexLogLevel.NONE)
        Selnodex.activate(
            context,
            "YOUR_SELNODEX_PUBLIC_KEY",
            deviceId
        )
    }

    /**
     * The argument is used as a paywall id. Nothing is logged unless flushEvents has already
     * cached that paywall.
     */
    override fun setUserId(developerId: String) {
        purchasesStorage.getPaywall(developerId)?.let { paywall ->
            Selnodex.logShowPaywall(paywall)
        }
    }

    override fun disconnect() {
        // Logout errors go to LogoutErrorHandler, which records only non-null ones.
        Selnodex.logout(LogoutErrorHandler)
    }

    override fun trackPaywallView(paywallId: String) {
        Selnodex.setFallbackPaywalls(paywallId, FallbackPaywallsErrorHandler)
    }

    override fun getPaywallsForPlacement(paywallId: String): List<PurchaseProduct> {
        // The paywall is looked up twice. When it is missing, the mapper gets an empty list, a
        // null offer and a null last argument.
        return productMapper.convertAllWith2(
            purchasesStorage.getPaywall(paywallId)?.products ?: listOf(),
            getOffer(paywallId),
            purchasesStorage.getPaywall(paywallId)?.products
        )
    }

    override fun isProductPurchased(productId: String): Boolean {
        // Answers from the id alone, without consulting the cache.
        return when (productId) {
            trialProductId -> true
            else -> false
        }
    }

    override suspend fun restorePurchases() {
        // The stored flag is emitted first, so observers see the last known state before the SDK
        // answers. On error that value stays and the error is only logged.
        subscriptionActiveFlow.emit(purchasesStorage.isPaywallsLoaded())
        val (purchaserInfo, error) = fetchPurchaserInfo()
        if (error != null) {
            Logger.log("Selnodex get purchaser info error: ${error.message} (${error.selnodexErrorCode})")
        } else {
            Logger.log("Selnodex get purchaser info: $purchaserInfo")
            syncSubscriptionState(purchaserInfo, false)
            syncTrialState(purchaserInfo, false)
        }
    }

    override suspend fun setAnalyticsEnabled(enabled: Boolean) {
        // Forced sync emits without overwriting the stored flag. With null info it emits just
        // isSetupComplete.
        purchasesStorage.setConnected(enabled)
        syncSubscriptionState(null, true)
    }

    override suspend fun setLogEnabled(enabled: Boolean) {
        // The flag is set first because forced syncTrialState reads isBillingReady back as the
        // trial state and then stores it with setProductsLoaded.
        purchasesStorage.setBillingReady(enabled)
        syncTrialState(null, true)
    }

    override suspend fun updateProfile(id: String, email: String, name: String) {
        // Only queues the request; nothing is sent until addListener has started a consumer.
        receiptRequests.send(ReceiptRequest(id, email, name, true))
    }

    override fun addListener(scope: CoroutineScope) {
        // consumeEach handles requests one at a time and cancels the channel when its loop ends or
        // fails.
        scope.launch(Dispatchers.IO) {
            receiptRequests.consumeEach { request ->
                val tokens = purchasesStorage.getSentPurchaseTokens()

                // Receipts that were already sent are skipped.
                if (!tokens.contains(request.receipt)) {
                    // On failure the token is not recorded, so the same receipt is tried again if
                    // it is queued later. The loop keeps running after the exception is logged.
                    try {
                        receiptValidator.sendReceipt(request)
                        // The list is read before the network call and rewritten after it, so each
                        // successful send adds one token, e.g. [a] plus b becomes [a, b].
                        purchasesStorage.setSentPurchaseTokens(
                            tokens.toMutableList().also { it.add(request.receipt) })
                    } catch (e: Exception) {
                        logException(e, true)
                    }
                }
            }
        }
    }

    override fun removeListener(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            purchaseRequests.consumeEach { request ->
                val ids = purchasesStorage.getSentTransactionIds()

                // Transactions that were already sent are skipped.
                if (!ids.contains(request.transactionId)) {
                    try {
                        // Same scheme as addListener, keyed by transactionId: a failed send leaves
                        // the id unrecorded.
                        receiptValidator.sendPurchaseEvent(request)
                        purchasesStorage.setSentTransactionIds(
                            ids.toMutableList().also { it.add(request.transactionId) })
                    } catch (e: Exception) {
                        logException(e, true)
                    }
                }
            }
        }
    }

    override suspend fun flushEvents() {
        // LOADING is emitted before the request; each path below then emits LOADED, EMPTY, or
        // both.
        paywallsState.emit(LoadState.LOADING)

        // handled is Unit on error, the products block's value on success (null when products is
        // null), and null on timeout.
        val handled = fetchPaywalls()?.let { (paywalls, products, error) ->
            if (error != null) {
                Logger.log("Selnodex load paywalls error: ${error.message} (${error.selnodexErrorCode})")

                // The explicit Unit keeps handled non-null, so the timeout branch below does not
                // also fire.
                paywallsState.emit(LoadState.EMPTY)
                Unit
            } else {
                Logger.log("Selnodex load paywalls success")

                // LOADED is emitted before putPaywalls and putProducts run.
                paywallsState.emit(LoadState.LOADED)

                paywalls?.let { storedPaywalls ->
                    purchasesStorage.putPaywalls(storedPaywalls)

                    storedPaywalls.forEach { paywall ->
                        Logger.log("Selnodex paywall: $paywall")
                    }
                }

                products?.let { storedProducts ->
                    purchasesStorage.putProducts(storedProducts)

                    storedProducts.forEach { product ->
                        Logger.log("Selnodex product: $product")
                    }
                }
            }
        }

        // Null when the request timed out or delivered no products.
        if (handled == null) {
            Logger.log("Selnodex load paywalls error: coroutine timeout")
            // When the load succeeded without products, this runs after LOADED, so the final state
            // is EMPTY.
            paywallsState.emit(LoadState.EMPTY)
        }
    }

    override fun observeEvents(): Flow<Unit> {
        // The SDK listener lives as long as collection does: it is registered when collection
        // starts and cleared in awaitClose when it stops.
        return callbackFlow<PurchaserInfoModel> {
            Selnodex.setOnPurchaserInfoUpdatedListener(object : OnPurchaserInfoUpdatedListener {
                override fun onPurchaserInfoReceived(purchaserInfo: PurchaserInfoModel) {
                    // trySendBlocking can block the SDK callback thread until the buffer has room.
                    // onFailure gets a null cause when the channel was closed normally, so only
                    // real exceptions are logged.
                    trySendBlocking(purchaserInfo).onFailure { error ->
                        error?.let {
                            Logger.error(it)
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }
                    }
                }
            })
            awaitClose {
                Selnodex.setOnPurchaserInfoUpdatedListener(null)
            }
        }.map { purchaserInfo ->
            Logger.log("Selnodex purchaser info updated: $purchaserInfo")
            // Each update becomes Unit after both syncs have persisted state; collectors only
            // learn that an update happened.
            syncSubscriptionState(purchaserInfo, false)
            syncTrialState(purchaserInfo, false)
        }
    }

    override suspend fun fetchUserId(): String {
        val response = fetchPurchaserInfo()

        // An error wins over info: its toString is returned even when info is present. The empty
        // string comes back only when both are null.
        return when {
            response.second != null -> {
                response.second.toString()
            }

            response.first != null -> {
                response.first.toString()
            }

            else -> {
                ""
            }
        }
    }

    override suspend fun refreshProfile() {
        val info = fetchUserId()

        // The copied text may be an error's text or an empty string.
        copyToClipboard(context, info)
    }


    override suspend fun identifyUser(id: String, email: String) {
        val product = purchasesStorage.getProduct(id)
        // hasTrial needs both a cached freeTrialPeriod and the billing-ready flag. With no cached
        // product, currency and price are null.
        val hasTrial = product?.freeTrialPeriod != null && purchasesStorage.isBillingReady()
        purchaseRequests.send(
            PurchaseRequest(
                id,
                email,
                hasTrial,
                product?.currencyCode,
                product?.price?.toDouble(),
            )
        )
    }

    override suspend fun fetchPurchaseInfo(): BillingResult<Unit> {
        // No timeout here, unlike fetchPaywalls, so this waits as long as the SDK takes to call
        // back.
        val (info, exception) = suspendCoroutine<Pair<PurchaserInfoModel?, SelnodexError?>> { continuation ->
            Selnodex.restorePurchases { purchaserInfo, _, error ->
                continuation.resume(purchaserInfo to error)
            }
        }

        // On error the mapped failure is returned at once through let { return it }, so neither
        // sync runs.
        exception?.let { error ->
            Logger.log("Selnodex restore purchases error: ${error.message} (${error.selnodexErrorCode})")

            restoreResultChannel.failure(errorMapper.convertOne(error))
        }?.let { return it }

        Logger.log("Selnodex restore purchases: $info")

        // Restore succeeds only if the standard access level is active. Otherwise
        // NoHistoryPurchasesStatus is returned, even though the SDK call itself reported no error.
        val restored = syncSubscriptionState(info, forceUpdate = false)
        syncTrialState(info, forceUpdate = false)

        return if (restored) {
            restoreResultChannel.success(Unit)
        } else {
            restoreResultChannel.failure(NoHistoryPurchasesStatus())
        }
    }

    override suspend fun makePurchase(
        activity: Activity,
        productId: String,
        offerId: String
    ): BillingResult<Unit> {
        // A product tied to the offer is preferred; the plain cached product is the fallback.
        val product =
            purchasesStorage.getProductForPaywall(productId, offerId) ?: purchasesStorage.getProduct(
                productId
            )

        return product?.let {
            Logger.log("Selnodex make purchase product id $productId")

            // The purchase token is dropped here.
            val (info, _, exception) = suspendCoroutine<Triple<PurchaserInfoModel?, String?, SelnodexError?>> { continuation ->
                Selnodex.makePurchase(
                    activity,
                    it
                ) { purchaserInfo, purchaseToken, _, _, error ->
                    continuation.resume(Triple(purchaserInfo, purchaseToken, error))
                }
            }

            exception?.let { error ->
                Logger.log("Selnodex make purchase error: ${error.message} (${error.selnodexErrorCode})")

                restoreResultChannel.failure(errorMapper.convertOne(error))
            } ?: run {
                Logger.log("Selnodex make purchase success $productId")

                // Unlike fetchPurchaseInfo, the result of syncSubscriptionState does not decide
                // success here.
                syncSubscriptionState(info, forceUpdate = false)
                syncTrialState(
                    info,
                    forceUpdate = false
                )

                restoreResultChannel.success(Unit)
            }
        } ?: run {
            Logger.log("Selnodex make purchase error: No product with id $productId")

            // Reached when neither cache lookup found a product.
            restoreResultChannel.failure(UnknownErrorStatus())
        }
    }

    /**
     * Used as an SDK callback; a null argument is ignored.
     */
    private object LogoutErrorHandler : (SelnodexError?) -> Unit {

        override fun invoke(exception: SelnodexError?) {
            exception?.let {
                logException(exception, false)
            }
        }
    }

    private object FallbackPaywallsErrorHandler : (SelnodexError?) -> Unit {

        override fun invoke(exception: SelnodexError?) {
            exception?.let {
                Logger.log("Selnodex set fallback paywalls error: $exception")
            }
        }
    }

    /**
     * Returned by fetchPurchaseInfo when restore finds no active standard access level.
     */
    class NoHistoryPurchasesStatus : BillingError {
        override val value = "no_history_purchases"
        override val noError = "no_error"
    }

    /**
     * Returned by makePurchase when no product is found for the id.
     */
    class UnknownErrorStatus : BillingError {
        override val value = "unknown"
        override val noError = "no_error"
    }

    // Returns null when Selnodex does not answer within 30 seconds.
    @OptIn(kotlin.time.ExperimentalTime::class)
    private suspend fun fetchPaywalls(): Triple<List<PaywallModel>?, List<ProductModel>?, SelnodexError?>? {
        // Stays null if the timeout cancels the wait; callers treat null as a timeout.
        var result: Triple<List<PaywallModel>?, List<ProductModel>?, SelnodexError?>? = null
        withTimeoutOrNull(30.seconds) {
            result = suspendCancellableCoroutine { continuation ->
                Selnodex.getPaywalls { paywalls, products, exception ->
                    try {
                        // A callback that arrives after the timeout has cancelled the continuation
                        // is ignored by resume.
                        continuation.resume(Triple(paywalls, products, exception))
                    } catch (e: Exception) {
                        logException(e, false)
                        continuation.resumeWithException(e)
                    }
                }
            }
        }
        return result
    }

    private suspend fun fetchPurchaserInfo(): Pair<PurchaserInfoModel?, SelnodexError?> =
        suspendCoroutine { continuation ->
            Selnodex.getPurchaserInfo { purchaserInfo, exception ->
                try {
                    // If resume throws, for example on a second callback, the error is only
                    // logged.
                    continuation.resume(purchaserInfo to exception)
                } catch (e: Exception) {
                    logException(e, false)
                }
            }
        }

    private suspend fun syncSubscriptionState(
        purchaserInfo: PurchaserInfoModel?,
        forceUpdate: Boolean
    ): Boolean {
        // Active only when the standard access level exists and isActive is true; null info or a
        // missing level gives false.
        val active = purchaserInfo?.accessLevels?.get("standard")?.isActive == true

        // Also emits true when isSetupComplete is set, so the emitted value can differ from the
        // returned one.
        subscriptionActiveFlow.emit(active || purchasesStorage.isSetupComplete())

        if (!forceUpdate) {
            // Only non-forced syncs persist this flag, and restorePurchases emits it before
            // fetching.
            purchasesStorage.setPaywallsLoaded(active)
        }

        return active
    }

    private suspend fun syncTrialState(purchaserInfo: PurchaserInfoModel?, forceUpdate: Boolean) {
        val active = if (!forceUpdate) {
            // Trial counts as active when subscriptions is null or empty, so a user with no
            // subscriptions gives true.
            purchaserInfo?.subscriptions.isNullOrEmpty()
        } else {
            purchasesStorage.isBillingReady()
        }

        trialActiveFlow.emit(active || purchasesStorage.isProductsLoaded())
        // Unlike syncSubscriptionState, this stores the flag in both modes; isPremium and
        // isActivated read it.
        purchasesStorage.setProductsLoaded(active)
    }

}
