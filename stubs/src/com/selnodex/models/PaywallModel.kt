// Stand-in for the purchases SDK (com.selnodex, not served here): a paywall, its placement id and
// the products it offers, with its A/B test name, promo flag and custom payload.
package com.selnodex.models

data class PaywallModel(
    val developerId: String,
    val name: String,
    val products: List<ProductModel>,
    val abTestName: String? = null,
    val isPromo: Boolean = false,
    val customPayload: Map<String, Any>? = null
)
