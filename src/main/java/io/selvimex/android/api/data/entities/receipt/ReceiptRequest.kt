/*
 * Carries a receipt string with its package name, product id and subscription flag.
 */
package io.selvimex.android.api.data.entities.receipt

data class ReceiptRequest(
    val receipt: String,
    val packageName: String,
    val productId: String,
    val subscription: Boolean
)
