/*
 * Turns a five-argument result callback into a coroutine resume. When invoked, it resumes the
 * continuation with the purchaser info, the index string and the error as a Triple, and drops the
 * data and product arguments. If resuming fails, for example on a second invocation, the exception
 * is logged rather than thrown.
 */
package purchase

import com.selnodex.errors.SelnodexError
import com.selnodex.models.ProductModel
import com.selnodex.models.PurchaserInfoModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.logError as handleError

internal class PurchaseInfoCallback(private val continuation: Continuation<Triple<PurchaserInfoModel?, String?, SelnodexError?>>) :
    Function5<PurchaserInfoModel?, String?, Any?, ProductModel, SelnodexError?, Unit> {
    override fun invoke(
        info: PurchaserInfoModel?,
        index: String?,
        data: Any?,
        product: ProductModel,
        error: SelnodexError?
    ) {
        try {
            continuation.resume(Triple(info, index, error))
        } catch (e: Exception) {
            e.handleError(false)
        }
    }
}
