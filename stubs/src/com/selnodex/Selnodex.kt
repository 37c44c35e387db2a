// Stand-in for the purchases SDK (com.selnodex, not served here). It serves a fixed catalogue of
// paywalls with their products and custom payloads (the service's data: highlighted plans, the plan
// each one's saving is reckoned against, the full-price and pay-up-front products), and purchaser
// info with no active access level. A purchase or a
// restore confirms nothing (it answers an error) unless a test's own call to setTestPurchase
// has set that product as bought; then the "standard" access level is active.
package com.selnodex

import android.app.Activity
import android.content.Context
import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.listeners.OnPurchaserInfoUpdatedListener
import com.selnodex.models.AccessLevelInfoModel
import com.selnodex.models.AttributionType
import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductDiscountModel
import com.selnodex.models.PeriodUnit
import com.selnodex.models.ProductModel
import com.selnodex.models.ProductSubscriptionPeriodModel
import com.selnodex.models.PurchaserInfoModel
import com.selnodex.utils.SelnodexLogLevel
import java.math.BigDecimal
import java.util.UUID

object Selnodex {
    private var activated = false
    private var customerUserId: String? = null
    private var listener: OnPurchaserInfoUpdatedListener? = null
    private val bought = LinkedHashMap<String, String>()
    private var testPurchase: String? = null

    private fun product(id: String, price: String, unit: PeriodUnit, trialDays: Int, intro: ProductDiscountModel? = null) = ProductModel(
        id, id, BigDecimal(price), "$$price", "USD",
        ProductSubscriptionPeriodModel(unit, 1),
        if (trialDays > 0) ProductSubscriptionPeriodModel(PeriodUnit.D, trialDays) else null,
        intro
    )

    private val catalogue = listOf(
        PaywallModel("android.main.2", "main", listOf(
            product("preview.pro.1month2", "4.99", PeriodUnit.M, 0),
            product("preview.pro.12months2", "29.99", PeriodUnit.Y, 3),
            product("preview.pro.12months4", "39.99", PeriodUnit.Y, 0),
            product("preview.pro.1month3", "3.99", PeriodUnit.M, 0,
                ProductDiscountModel(BigDecimal("0.99"), "$0.99", ProductSubscriptionPeriodModel(PeriodUnit.D, 7)))
        ), customPayload = mapOf(
            "android_highlighted_product_ids" to listOf("preview.pro.12months2", "preview.pro.12months4"),
            "android_save_percent_product_ids" to mapOf(
                "preview.pro.12months2" to "preview.pro.1month2", "preview.pro.12months4" to "preview.pro.1month2"),
            "android_pay_up_front_product_id" to "preview.pro.1month3"
        )),
        PaywallModel("android.limited.time.offer", "limited time offer", listOf(
            product("preview.pro.12months.sale", "19.99", PeriodUnit.Y, 0)
        ), customPayload = mapOf(
            "android_selected_product_id" to "preview.pro.12months.sale",
            "android_full_price_product_id" to "preview.pro.12months4"
        ))
    )

    /** A test's own call: the next purchase of [productId] succeeds, and so does a restore after it. */
    @JvmStatic
    fun setTestPurchase(productId: String?) {
        testPurchase = productId
    }

    @JvmStatic
    fun setLogLevel(level: SelnodexLogLevel) = Unit

    @JvmStatic
    fun activate(context: Context, key: String, customerUserId: String?) {
        activated = true
        this.customerUserId = customerUserId
    }

    @JvmStatic
    fun logout(callback: (SelnodexError?) -> Unit) {
        customerUserId = null
        bought.clear()
        callback(null)
    }

    @JvmStatic
    fun logShowPaywall(paywall: PaywallModel) = Unit

    @JvmStatic
    fun setFallbackPaywalls(paywalls: String, callback: (SelnodexError?) -> Unit) = callback(null)

    @JvmStatic
    fun updateAttribution(attribution: Any, source: AttributionType, networkUserId: String?, callback: (SelnodexError?) -> Unit) =
        callback(if (activated) null else notActivated())

    @JvmStatic
    fun setOnPurchaserInfoUpdatedListener(listener: OnPurchaserInfoUpdatedListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun getPaywalls(callback: (List<PaywallModel>?, List<ProductModel>?, SelnodexError?) -> Unit) {
        if (!activated) return callback(null, null, notActivated())
        callback(catalogue, catalogue.flatMap { it.products }, null)
    }

    @JvmStatic
    fun getPurchaserInfo(callback: (PurchaserInfoModel?, SelnodexError?) -> Unit) {
        if (!activated) return callback(null, notActivated())
        callback(info(), null)
    }

    @JvmStatic
    fun makePurchase(activity: Activity, product: ProductModel, callback: (PurchaserInfoModel?, String?, Any?, ProductModel, SelnodexError?) -> Unit) {
        if (!activated) return callback(null, null, null, product, notActivated())
        if (testPurchase != product.vendorProductId) {
            return callback(null, null, null, product, SelnodexError("Billing is not available", SelnodexErrorCode.BILLING_SERVICE_UNAVAILABLE))
        }
        bought[product.vendorProductId] = UUID.randomUUID().toString()
        val info = info()
        callback(info, bought[product.vendorProductId], null, product, null)
        listener?.onPurchaserInfoReceived(info)
    }

    @JvmStatic
    fun restorePurchases(callback: (PurchaserInfoModel?, List<Any>?, SelnodexError?) -> Unit) {
        if (!activated) return callback(null, null, notActivated())
        if (bought.isEmpty()) return callback(null, null, SelnodexError("No purchases to restore", SelnodexErrorCode.NO_PURCHASES_TO_RESTORE))
        callback(info(), bought.values.toList(), null)
    }

    private fun info(): PurchaserInfoModel {
        val levels = bought.keys.map { AccessLevelInfoModel("standard", true, it) }
        return PurchaserInfoModel(
            customerUserId,
            levels.lastOrNull()?.let { mapOf("standard" to it) } ?: emptyMap(),
            levels.associateBy { it.vendorProductId }
        )
    }

    private fun notActivated() = SelnodexError("Selnodex is not activated", SelnodexErrorCode.NOT_ACTIVATED)
}
