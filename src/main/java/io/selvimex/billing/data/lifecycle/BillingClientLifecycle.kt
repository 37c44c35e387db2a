package io.selvimex.billing.data.lifecycle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.billing.model.entity.PurchaseInfo
import app.core.flow.emitter.Emitter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This handles all the work for setting up a billing client connection and
 * querying Google Play for purchases for processing.
 */
class BillingClientLifecycle(private val context: Context, private val purchaseEmitter: Emitter<PurchaseInfo>) :
        LifecycleObserver,
        PurchasesUpdatedListener,
        BillingClientStateListener {

    private var billingClient: BillingClient? = null

    /**
     * Keyed by purchase token, so each purchase is emitted at most once per instance; entries are
     * never removed.
     */
    private val pendingPurchases = HashMap<String, PurchaseInfo>()

    /**
     * Create the BillingClient.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }

        // Passing this as listener routes every purchase update back to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .build()

        // A freshly built client is not yet connected; startConnection later calls
        // onBillingSetupFinished.
        if (billingClient?.isReady == false) {
            Timber.d("Billing client: Start connection...")
            billingClient?.startConnection(this)
        } else {
            Timber.d("Billing client ready")
        }
    }

    /**
     * Close the billing client
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // endConnection is only called on a client that is still ready.
        if (billingClient?.isReady == true) {
            Timber.d("Billing client can only be used once -- closing connection")
            billingClient?.endConnection()
        }
    }

    /**
     * Handle a callback that purchases were updated.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {

        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        Timber.d("Billing on purchases updated: $responseCode $debugMessage")

        // Only OK results are processed; other codes are just logged above.
        when (responseCode) {
            BillingResponseCode.OK -> {
                // A null purchase list leaves nothing to process.
                purchases?.let { processPurchases(it) }
            }
        }
    }

    /**
     * Called to notify that setup is complete.
     *
     * @param billingResult The billing result of setup.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {

        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        Timber.d("Billing setup finished: $responseCode $debugMessage")

        when (responseCode) {
            BillingResponseCode.OK -> {
                // The billing client is ready. You can query purchases here.
                if (billingClient?.isReady == false) {
                    Timber.w("Billing query purchases: Billing client is not ready")
                }

                Timber.d("Billing query purchases: SUBS")
                // Only subscriptions are queried on setup; other purchases reach processPurchases
                // only through onPurchasesUpdated.
                val purchasesResult = billingClient?.queryPurchases(BillingClient.SkuType.SUBS)
                purchasesResult?.purchasesList?.let { processPurchases(it) }
            }
        }
    }

    /**
     * Called to notify that the connection to the billing service was lost.
     */
    override fun onBillingServiceDisconnected() {
        // Reconnect to the billing service.
        billingClient?.startConnection(this)
    }

    /**
     * Emits each purchased item once, keyed by its purchase token.
     *
     * @param purchasesList the purchases to process.
     */
    private fun processPurchases(purchasesList: List<Purchase>) {

        for (purchase: Purchase in purchasesList) {
            // Pending and unspecified purchases are skipped; only PURCHASED ones are emitted.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                Timber.d("Billing active purchase: ${purchase.sku} | ${purchase.packageName} | ${purchase.purchaseToken}")

                val purchaseInfo = PurchaseInfo(purchase.sku, purchase.packageName, purchase.purchaseToken)

                // The same token can come from both the setup query and purchase updates; repeats
                // are dropped.
                if (pendingPurchases.containsKey(purchase.purchaseToken)) {
                    continue
                }
                // Recorded before emitting, so a repeat arriving while the emit runs is already
                // skipped.
                pendingPurchases[purchase.purchaseToken] = purchaseInfo

                // Emitting in a new scope on the IO dispatcher means this billing callback never
                // waits for the emitter.
                CoroutineScope(Dispatchers.IO + Job()).launch(Dispatchers.IO) {
                    purchaseEmitter.emit(purchaseInfo)
                }
            }
        }
    }
}
