package billing

/**
 * A completed order that Play Billing reports: the purchased product and its order id, which go
 * out as the purchase event's product and transaction.
 */
data class BillingPurchasesCompletedEvent(val userId: String, val email: String)
