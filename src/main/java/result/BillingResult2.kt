package result

/**
 * A value or an error. A success carries an error object whose code is its "no error" code.
 */
data class BillingResult2<R>(val value: R?, val error: BillingError) {
    fun isSuccess(): Boolean = error.value == error.noError
}
