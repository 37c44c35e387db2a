/*
 * Translates a billing-library error into the app's purchase error codes by matching on its error
 * code. The four recognised codes each map to one purchase code, and any other code falls back to
 * UNKNOWN.
 */
package app.selnodex

import app.error.PurchaseErrorCode
import app.mapping3.EntityMapper
import billing.BillingError
import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode

class SelnodexErrorMapper : EntityMapper<SelnodexError, BillingError> {
    override fun convertOne(entity: SelnodexError): BillingError {
        return when (entity.selnodexErrorCode) {
            SelnodexErrorCode.ITEM_ALREADY_OWNED -> PurchaseErrorCode.SUBSCRIPTION_ALREADY_OWNED
            // An unavailable billing service is reported to the app as a missing internet
            // connection.
            SelnodexErrorCode.BILLING_SERVICE_UNAVAILABLE -> PurchaseErrorCode.NO_INTERNET_CONNECTION
            SelnodexErrorCode.USER_CANCELED -> PurchaseErrorCode.USER_CANCELLED
            SelnodexErrorCode.NO_PURCHASES_TO_RESTORE -> PurchaseErrorCode.NO_HISTORY_PURCHASES
            else -> PurchaseErrorCode.UNKNOWN
        }
    }
}
