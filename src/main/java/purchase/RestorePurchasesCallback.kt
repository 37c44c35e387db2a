/*
 * Turns a three-argument restore callback into a coroutine resume. When invoked, it resumes the
 * continuation with the purchaser info and the error as a Pair, and ignores the list argument. If
 * resuming fails, the exception is logged rather than rethrown.
 */
package purchase

import com.selnodex.errors.SelnodexError
import com.selnodex.models.PurchaserInfoModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.logError as handleError

internal class RestorePurchasesCallback(private val continuation: Continuation<Pair<PurchaserInfoModel?, SelnodexError?>>) :
    Function3<PurchaserInfoModel?, List<*>?, SelnodexError?, Unit> {
    override fun invoke(
        info: PurchaserInfoModel?,
        data: List<*>?,
        error: SelnodexError?
    ) {
        try {
            continuation.resume(Pair(info, error))
        } catch (e: Exception) {
            e.handleError(false)
        }
    }
}
