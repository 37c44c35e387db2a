/*
 * Purchase error codes implementing BillingError, each constant carrying its string value, with
 * noError giving one shared string for the no-error case.
 */
package app.error

import result.BillingError

enum class PurchaseErrorCode(
    override val value: String
) : BillingError {
    UNKNOWN("unknown"),
    SESSION_EXPIRED("session_expired"),
    NO_INTERNET_CONNECTION("no_internet_connection"),
    NO_HISTORY_PURCHASES("no_history_purchases"),
    SUBSCRIPTION_ALREADY_OWNED("subscription_already_owned"),
    USER_CANCELLED("user_cancelled"),
    PRIVATE_ACCOUNT("private_account"),
    NO_USERS_FOUND("no_users_found"),
    NO_UPDATE_NEEDED("no_update_needed");

    /**
     * This string is the same for every constant and differs from all listed values.
     */
    override val noError: String
        get() = "no_error"
}
