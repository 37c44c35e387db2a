package io.selvimex.android.billing.lifecycle

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import billing.BillingPurchaseEvent
import billing.BillingPurchasesCompletedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.Logging
import flow.FlowCollector

/**
 * Wrapper around `BillingClient` that allows the client to be used as a `LifecycleObserver`.
 */
class BillingClientLifecycle(val context : Context, private val purchaseFlow :  FlowCollector<BillingPurchaseEvent>, private val orderFlow :  FlowCollector<BillingPurchasesCompletedEvent>) : DefaultLifecycleObserver,
    PurchasesUpdatedListener, BillingClientStateListener {

    private val scope = CoroutineScope(Job())
    private var billingClient: BillingClient? = null

    override fun onCreate(owner: LifecycleOwner) {
        // Create a new BillingClient in onCreate().
        // Since the BillingClient can only be used once, we need to create a new instance
        // after ending the previous connection to the Google Play Store in onDestroy().
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        if (billingClient?.isReady != true) {
            Logging.logger.info("Billing client: Start connection...")
            billingClient?.startConnection(this)
        }else{
            Logging.logger.info("Billing client ready")
        }
    }


    override fun onDestroy(owner: LifecycleOwner) {
        if (billingClient?.isReady == true) {
            Logging.logger.info("Billing client can only be used once -- closing connection")
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            billingClient?.endConnection()
        }
        scope.cancel()
    }

    override fun onBillingServiceDisconnected() {
        scope.launch(Dispatchers.IO)
        {
            // Try to restart the connection by calling the startConnection() method.
            billingClient?.startConnection(this@BillingClientLifecycle)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {

        val response = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        Logging.logger.info("Billing setup finished: $response $debugMessage" )
        // The billing client is ready. You can query purchases here.
        if(response==BillingClient.BillingResponseCode.OK){
            if(billingClient?.isReady==false) Logging.logger.warn("Billing query purchases: Billing client is not ready")

            Logging.logger.info("Billing query purchases: SUBS")
            billingClient?.queryPurchasesAsync(
                BillingClient.SkuType.SUBS
            ) { _, purchases -> processPurchases(purchases) }

            Logging.logger.info("Billing query purchases: INAPP")
            billingClient?.queryPurchasesAsync(
                BillingClient.SkuType.INAPP
            ) { _, purchases -> processPurchases(purchases) }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        val response = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        // Result of a purchase initiated by a call to launchBillingFlow().
        Logging.logger.info("Billing on purchases updated: $response $debugMessage" )
        if (response== BillingClient.BillingResponseCode.OK) {
            if (purchases != null) {
                processPurchases(purchases)
            }
        }
    }

    /**
     * Emits every purchased item to the purchase flow and to the order flow.
     */
    private fun processPurchases(purchases: List<Purchase>?) =
        purchases?.run {
            forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    Logging.logger.info( "Billing active purchase: ${purchase.skus.firstOrNull()}, ${purchase.packageName}, ${purchase.orderId};" )

                    scope.launch(Dispatchers.IO) {
                        purchaseFlow.emit(BillingPurchaseEvent(purchase.skus.firstOrNull() ?: "",purchase.packageName,purchase.purchaseToken))
                    }
                    scope.launch(Dispatchers.IO) {
                        orderFlow.emit(BillingPurchasesCompletedEvent(purchase.skus.firstOrNull() ?: "",purchase.orderId))
                    }
                }
            }
        }
}
