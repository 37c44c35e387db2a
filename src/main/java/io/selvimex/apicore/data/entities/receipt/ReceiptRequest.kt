/*
 * Bundles a receipt string with its package name, product ID and a flag that marks it as a
 * subscription.
 */
package io.selvimex.apicore.data.entities.receipt

data class ReceiptRequest(
    val receipt: String,
    val packageName: String,
    val productId: String,
    val subscription: Boolean
)
