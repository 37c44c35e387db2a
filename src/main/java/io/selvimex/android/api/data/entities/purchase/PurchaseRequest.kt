/*
 * Describes a purchase to report; currency and price are nullable and may be absent.
 */
package io.selvimex.android.api.data.entities.purchase

data class PurchaseRequest(
    val productId: String,
    val transactionId: String,
    val isTrial: Boolean,
    val currency: String?,
    val price: Double?
)
