// Stand-in for the purchases SDK (com.selnodex, not served here): what the customer owns; the
// access levels by id and the subscriptions by product id.
package com.selnodex.models

data class PurchaserInfoModel(
    val customerUserId: String?,
    val accessLevels: Map<String, AccessLevelInfoModel>,
    val subscriptions: Map<String, AccessLevelInfoModel>
)
