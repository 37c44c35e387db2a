package billing

/**
 * A purchase that Play Billing reports as purchased: its product, the second value that the
 * receipt carries (the app's package), and its purchase token.
 */
data class BillingPurchaseEvent(val productId: String, val orderId: String, val token: String)
