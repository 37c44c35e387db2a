/*
 * Contract for wrapping a value or an error into a BillingResult2, and for clearing the value of
 * an existing result.
 */
package api.result

import result.BillingError
import result.BillingResult2

interface Outcome<R> {
    fun clearValue(old: BillingResult2<*>): BillingResult2<*>
    fun success(value: R):BillingResult2<R>
    fun failure(error: BillingError):BillingResult2<R>
}
