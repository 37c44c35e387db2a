// Stand-in for the purchases SDK (com.selnodex, not served here): one access level of a customer.
package com.selnodex.models

data class AccessLevelInfoModel(val id: String, val isActive: Boolean, val vendorProductId: String)
