/*
 * Before each outgoing request, starts a background refresh for every stored account whose token
 * has expired, then sends the original request unchanged. The synchronized set is shared by the
 * request threads and the refresh coroutines. Adding an id to it before launching stops a second
 * request from starting a duplicate refresh for the same account while one is running.
 */
package api.interceptors

import logging.logException
import app.auth2.AuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Collections

class RefreshInstagramTokenInterceptor(val tokenStore: AuthRepository) : Interceptor {
    private val refreshingUserIds: MutableSet<String> = Collections.synchronizedSet(HashSet<String>())
    override fun intercept(chain: Interceptor.Chain): Response {
        if (tokenStore.hasAccounts()) {
            tokenStore.getUserIds().forEach { userId ->
                if (tokenStore.isTokenExpired(userId) && refreshingUserIds.add(userId)) {
                    // Refresh runs in the background; the current request proceeds unchanged
                    CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                        try {
                            // These calls run in order, so if one throws, the later ones are
                            // skipped and the exception is logged.
                            tokenStore.refreshInstagramToken(userId)
                            tokenStore.refreshToken(userId)
                            tokenStore.updateLastAuth(userId)
                        } catch (e: Exception) {
                            logException(e, true)
                        } finally {
                            // This is done in finally so that a failed refresh can be retried on a
                            // later request.
                            refreshingUserIds.remove(userId)
                        }
                    }

                }
            }
        }
        val request = chain.request()
        return chain.proceed(request)
    }

}
