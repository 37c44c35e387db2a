// Stand-in for the purchases SDK (com.selnodex, not served here): a paywall, its placement id and
// the products it offers.
package com.selnodex.models

data class PaywallModel(
    val developerId: String,
    val name: String,
    val products: List<ProductModel>
)
