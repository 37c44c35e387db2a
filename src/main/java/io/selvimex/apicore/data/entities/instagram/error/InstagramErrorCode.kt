/*
 * Maps the numeric code of an Instagram error to a known case.
 */
package io.selvimex.apicore.data.entities.instagram.error

enum class InstagramErrorCode(val value: Int) {
    API_SESSION(102),
    API_PERMISSION_DENIED(10),
    ACCESS_TOKEN_EXPIRED(190),
    LEGACY_ACCESS_TOKEN_EXPIRED(400),
    UNSUPPORTED_REQUEST(100),
    UNKNOWN(-1);

    companion object {
        /**
         * Null and any unlisted number fall to UNKNOWN. For example, 4 gives UNKNOWN while 190
         * gives ACCESS_TOKEN_EXPIRED.
         */
        fun valueOf(value: Int?): InstagramErrorCode {
            return when (value) {
                API_SESSION.value -> API_SESSION
                API_PERMISSION_DENIED.value -> API_PERMISSION_DENIED
                ACCESS_TOKEN_EXPIRED.value -> ACCESS_TOKEN_EXPIRED
                LEGACY_ACCESS_TOKEN_EXPIRED.value -> LEGACY_ACCESS_TOKEN_EXPIRED
                UNSUPPORTED_REQUEST.value -> UNSUPPORTED_REQUEST
                else -> UNKNOWN
            }
        }
    }
}
