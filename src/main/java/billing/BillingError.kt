package billing

/** The purchase flow's error code (result.BillingError). */
typealias BillingError = result.BillingError
