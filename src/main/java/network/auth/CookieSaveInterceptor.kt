package network.auth

import app.cookies.CookieStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Saves cookies from responses
 */
class CookieSaveInterceptor(private val cookieStore: CookieStore) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Save cookies from the response to the cookie store
        val cookies = response.headers.values("set-cookie")
        // A response without set-cookie headers leaves the stored cookies as they were.
        if (cookies.isNotEmpty()) {
            cookieStore.setCookies(cookies)
        }

        return response
    }
}
