/*
 * Outer envelope. The error stays null when the body has no "error" key.
 */
package io.selvimex.inpreview.apicore.data.entities.instagram.error

import com.google.gson.annotations.SerializedName as b_2

data class InstagramErrorResponse(
    @field:b_2("error") val error: InstagramError?
)
