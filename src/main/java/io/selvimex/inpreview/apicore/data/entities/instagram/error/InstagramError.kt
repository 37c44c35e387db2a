/*
 * Holds one error object as Gson decodes it and decides, through sessionExpired, whether the error
 * means the session is over. The raw type, code and subcode are first mapped to this package's
 * enums. Unmatched values become UNKNOWN, and a missing subcode becomes NULL, so the lookup never
 * fails.
 */
package io.selvimex.inpreview.apicore.data.entities.instagram.error

import com.google.gson.annotations.SerializedName as b_2

data class InstagramError(
    @field:b_2("type") val type: String?,
    @field:b_2("code") val code: Int?,
    @field:b_2("error_subcode") val subCode: Int?,
    @field:b_2("message") val message: String?,
    @field:b_2("error_user_title") val userTitle: String?,
    @field:b_2("error_user_msg") val userMessage: String?,
) {
    fun sessionExpired(): Boolean {
        val type = InstagramErrorType.valueOf(type)
        val code = InstagramErrorCode.valueOf(code)
        val subCode = InstagramErrorSubCode.valueOf(subCode)

        // Any one matching pair is enough. For example, code 10 with no subcode gives true, but
        // code 10 with subcode 2207054 gives false. Code 190 or 400 gives true whatever the type
        // or subcode.
        return (code == InstagramErrorCode.ACCESS_TOKEN_EXPIRED)
                || (code == InstagramErrorCode.API_SESSION && subCode == InstagramErrorSubCode.NULL)
                || (type == InstagramErrorType.O_AUTH_EXCEPTION && subCode == InstagramErrorSubCode.NULL)
                || (code == InstagramErrorCode.LEGACY_ACCESS_TOKEN_EXPIRED)
                || (code == InstagramErrorCode.API_PERMISSION_DENIED && subCode != InstagramErrorSubCode.REFRESH_ACCESS_TOKEN_NOT_ALLOWED)
    }
}
