/*
 * Adds the device's default WebView user agent as a user-agent header to each request before
 * passing it on.
 */
package api.interceptors

import android.content.Context
import android.webkit.WebSettings
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(val context: Context) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
            .newBuilder()

        // If the platform returns null, the request goes out without this header.
        WebSettings.getDefaultUserAgent(context)?.let {
            newRequest.addHeader("user-agent", it)
        }

        return chain.proceed(newRequest.build())
    }

}
