// Stand-in for the purchases SDK (com.selnodex, not served here): its error codes.
package com.selnodex.errors

enum class SelnodexErrorCode {
    UNKNOWN,
    USER_CANCELED,
    ITEM_ALREADY_OWNED,
    BILLING_SERVICE_UNAVAILABLE,
    NO_PURCHASES_TO_RESTORE,
    NOT_ACTIVATED
}
