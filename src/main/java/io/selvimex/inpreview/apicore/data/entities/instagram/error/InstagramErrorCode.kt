/*
 * Lists the numeric error codes this client tells apart, each bound to its integer value. The
 * companion lookup turns a raw, possibly null code into one of these constants.
 */
package io.selvimex.inpreview.apicore.data.entities.instagram.error

enum class InstagramErrorCode(val value: Int) {
    /** API Session */
    API_SESSION(102),

    /** API Permission Denied */
    API_PERMISSION_DENIED(10),

    /** Access Token Expired */
    ACCESS_TOKEN_EXPIRED(190),

    /**
     * (Legacy) Access Token Expired
     *
     * See [ACCESS_TOKEN_EXPIRED]
     */
    LEGACY_ACCESS_TOKEN_EXPIRED(400),

    /** Unsupported request */
    UNSUPPORTED_REQUEST(100),

    /** Unknown error. */
    UNKNOWN(-1);

    companion object {
        /**
         * Checks each constant's value in turn. A null or any unlisted number, such as 200, yields
         * UNKNOWN instead of throwing.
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
