/*
 * Gson model of an Instagram API error body, which decides from its type, code and subcode whether
 * the failure means the session or token is no longer valid.
 */
package io.selvimex.apicore.data.entities.instagram.error

import com.google.gson.annotations.SerializedName

data class InstagramError(
    @SerializedName("type")
    val type: String?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("error_subcode")
    val subCode: Int?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("error_user_title")
    val userTitle: String?,
    @SerializedName("error_user_msg")
    val userMessage: String?
) {
    /**
     * Each field first goes through its enum companion lookup, so a missing or unrecognised value
     * becomes UNKNOWN, or NULL for an absent subcode. For example, code 10 with no subcode gives
     * true, and code 10 with subcode 2207054 gives false. Type OAuthException with an unlisted
     * subcode also gives false.
     */
    fun sessionExpired(): Boolean {
        val errorType = InstagramErrorType.valueOf(type)
        val errorCode = InstagramErrorCode.valueOf(code)
        val errorSubCode = InstagramErrorSubCode.valueOf(subCode)
        return errorCode == InstagramErrorCode.ACCESS_TOKEN_EXPIRED ||
                (
                        errorCode == InstagramErrorCode.API_SESSION &&
                                errorSubCode == InstagramErrorSubCode.NULL
                        ) || (
                errorType == InstagramErrorType.O_AUTH_EXCEPTION &&
                        errorSubCode == InstagramErrorSubCode.NULL
                ) || errorCode == InstagramErrorCode.LEGACY_ACCESS_TOKEN_EXPIRED ||
                (
                        errorCode == InstagramErrorCode.API_PERMISSION_DENIED &&
                                errorSubCode != InstagramErrorSubCode.REFRESH_ACCESS_TOKEN_NOT_ALLOWED
                        )
    }
}
