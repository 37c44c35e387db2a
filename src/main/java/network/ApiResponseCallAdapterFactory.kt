/*
 * Turns Retrofit calls declared as Call<ApiResponse<T, E>> into calls whose callback always
 * receives an ApiResponse. The factory reads the body and error types from the declared return
 * type and looks up a converter for the error type. It hands both to an adapter, which wraps each
 * raw call in ApiResponseCall. That wrapper enqueues the raw call and maps the outcome to a parsed
 * 2xx body, a converted error body with its status code, an IOException, or any other failure.
 */
package network

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit interfaces return [ApiResponse]: the error body of a non-2xx answer is read with
 * the converter for the error type instead of being thrown.
 */
class ApiResponseCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit ask the next registered factory, so plain Call and other
        // return types are left alone.
        if (getRawType(returnType) != Call::class.java) return null
        val callType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(callType) != ApiResponse::class.java) return null
        val bodyType = getParameterUpperBound(0, callType as ParameterizedType)
        val errorType = getParameterUpperBound(1, callType)
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return ApiResponseAdapter<Any, Any>(bodyType, errorConverter)
    }

    private class ApiResponseAdapter<T : Any, E : Any>(
        private val bodyType: Type,
        private val errorConverter: Converter<ResponseBody, E>
    ) : CallAdapter<T, Call<ApiResponse<T, E>>> {
        /**
         * Retrofit parses 2xx bodies with the converter for this type, so it must be T itself and
         * not ApiResponse.
         */
        override fun responseType(): Type = bodyType
        override fun adapt(call: Call<T>): Call<ApiResponse<T, E>> = ApiResponseCall(call, errorConverter)
    }

    private class ApiResponseCall<T : Any, E : Any>(
        private val delegate: Call<T>,
        private val errorConverter: Converter<ResponseBody, E>
    ) : Call<ApiResponse<T, E>> {

        override fun enqueue(callback: Callback<ApiResponse<T, E>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Failures are also delivered through onResponse as a successful Response, so
                    // callers never get onFailure and only branch on the ApiResponse subtype.
                    callback.onResponse(this@ApiResponseCall, Response.success(toApiResponse(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    val result = if (t is IOException) ApiResponse.NetworkError(t) else ApiResponse.UnknownError(t)
                    callback.onResponse(this@ApiResponseCall, Response.success(result))
                }
            })
        }

        private fun toApiResponse(response: Response<T>): ApiResponse<T, E> {
            val body = response.body()
            if (response.isSuccessful) {
                // A 2xx with no body, such as 204, becomes UnknownError(null), because Success
                // needs a non-null value.
                return if (body != null) ApiResponse.Success(body) else ApiResponse.UnknownError(null)
            }
            val errorBody = response.errorBody()
            val error = try {
                // An error body of length 0 or a converter exception leaves the error null, while
                // an unknown length (-1) is still converted. For example, a 404 with a JSON error
                // body gives ApiError(parsed, 404).
                errorBody?.takeIf { it.contentLength() != 0L }?.let { errorConverter.convert(it) }
            } catch (e: Exception) {
                null
            }
            return ApiResponse.ApiError(error, response.code())
        }

        /**
         * Only enqueue is supported, and a synchronous execute throws.
         */
        override fun execute(): Response<ApiResponse<T, E>> = throw UnsupportedOperationException("execute")
        /**
         * The copy wraps a clone of the raw call with the same converter, so the same request can
         * be sent again.
         */
        override fun clone(): Call<ApiResponse<T, E>> = ApiResponseCall(delegate.clone(), errorConverter)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }
}
