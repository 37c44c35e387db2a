/*
 * Adds the stored authorization token to each request and fetches one first when none is stored.
 * When a request gets 401 and a blocking refresh succeeds, it resends the request once.
 */
package network.auth

import app.data.DataSource
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import logging.logException

/**
 * Sends the stored authorization token and retries once after a successful refresh on 401.
 */
class TokenRefreshInterceptor(private val authStore: DataSource) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // The result of this fetch is ignored; the header is set from whatever getName returns
        // afterward, even if empty.
        if (authStore.getName().isEmpty()) {
            auth()
        }
        requestBuilder.header("authorization", authStore.getName())

        val response = chain.proceed(requestBuilder.build())
        // If the refresh fails, the 401 response is returned. The retried response is returned
        // unchecked, so there is at most one retry.
        if (response.code == 401) {
            if (auth()) {
                // The first response is closed before proceeding again so its body is released.
                response.close()
                requestBuilder.header("authorization", authStore.getName())
                return chain.proceed(requestBuilder.build())
            }
        }

        return response
    }

    // Blocks until the token fetch finishes; returns whether it succeeded
    private fun auth(): Boolean {
        var refreshed = false
        // Blocks the calling thread until fetch ends; any exception is logged and reported as
        // false.
        runBlocking {
            try {
                authStore.fetch()
                refreshed = true
            } catch (e: Exception) {
                refreshed = false
                logException(e, true)
            }
        }
        return refreshed
    }
}
