// Stand-in for the purchases SDK (com.selnodex, not served here): told of each new purchaser info.
package com.selnodex.listeners

import com.selnodex.models.PurchaserInfoModel

interface OnPurchaserInfoUpdatedListener {
    fun onPurchaserInfoReceived(purchaserInfo: PurchaserInfoModel)
}
