package network.auth

import app.cookies.CookieStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app, platform and content-type headers and the stored cookies to each request.
 */
class HeaderInterceptor(private val cookieStore: CookieStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .addHeader("onelight-app-id", "YOUR_APP_ID")
            .addHeader("onelight-platform", "Android")
            .addHeader("content-type", "application/json")

        // addHeader appends, so each stored cookie goes out as its own cookie header.
        cookieStore.getCookies().forEach {
            builder.addHeader("cookie", it)
        }

        return chain.proceed(builder.build())
    }
}
