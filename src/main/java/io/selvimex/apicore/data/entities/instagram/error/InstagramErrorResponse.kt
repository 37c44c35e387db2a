/*
 * Gson wrapper for the top-level error field, which is null when absent.
 */
package io.selvimex.apicore.data.entities.instagram.error

import com.google.gson.annotations.SerializedName

data class InstagramErrorResponse(
    @SerializedName("error")
    val error: InstagramError?
)
