package network

import java.io.IOException

/**
 * The outcome of an API call: the parsed body, the parsed error body of a non-2xx answer, a
 * network failure, or anything else that went wrong.
 */
sealed class ApiResponse<out T : Any, out E : Any> {
    data class Success<T : Any>(val value: T) : ApiResponse<T, Nothing>()
    data class ApiError<E : Any>(val errorResponse: E?, val code: Int) : ApiResponse<Nothing, E>()
    data class NetworkError(val error: IOException) : ApiResponse<Nothing, Nothing>()
    data class UnknownError(val error: Throwable?) : ApiResponse<Nothing, Nothing>()
}
