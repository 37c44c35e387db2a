/*
 * Builds BillingResult2 values for the Outcome contract. A success pairs the value with a
 * placeholder error, and a failure pairs a null value with the given error.
 */
package api.result

import result.BillingError
import result.BillingResult2

class DefaultOutcome<R> : Outcome<R> {
    // Keeps the old error and replaces the value with Unit
    override fun clearValue(old: BillingResult2<*>): BillingResult2<*> {
        return BillingResult2(Unit, old.error)
    }

    override fun success(value: R): BillingResult2<R> {
        return BillingResult2(value, NoErrorInfo())
    }

    override fun failure(error: BillingError): BillingResult2<R> {
        return BillingResult2(null, error)
    }

    /**
     * Fills the error slot of each success result; both of its fields read "no_error".
     */
    class NoErrorInfo : BillingError {
        override val noError: String
            get() = "no_error"
        override val value: String
            get() = "no_error"

    }
}
