/*
 * Maps the error type string by exact, case-sensitive match. A null, or any other string such as
 * "oauthexception", falls through to UNKNOWN.
 */
package io.selvimex.inpreview.apicore.data.entities.instagram.error

enum class InstagramErrorType(val value: String) {
    O_AUTH_EXCEPTION("OAuthException"),
    IG_API_EXCEPTION("IGApiException"),
    UNKNOWN("");

    companion object {
        fun valueOf(value: String?): InstagramErrorType {
            return when (value) {
                O_AUTH_EXCEPTION.value -> O_AUTH_EXCEPTION
                IG_API_EXCEPTION.value -> IG_API_EXCEPTION
                else -> UNKNOWN
            }
        }
    }
}
