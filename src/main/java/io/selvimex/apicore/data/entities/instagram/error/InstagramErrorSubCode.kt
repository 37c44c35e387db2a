/*
 * Keeps an absent subcode apart from an unrecognised one.
 */
package io.selvimex.apicore.data.entities.instagram.error

enum class InstagramErrorSubCode(val value: Int?) {
    REFRESH_ACCESS_TOKEN_NOT_ALLOWED(2207054),
    NULL(null),
    UNKNOWN(-1);

    companion object {
        /**
         * NULL.value is null and when compares by equality, so null gives NULL, and any other
         * unlisted number gives UNKNOWN.
         */
        fun valueOf(value: Int?): InstagramErrorSubCode {
            return when (value) {
                REFRESH_ACCESS_TOKEN_NOT_ALLOWED.value -> REFRESH_ACCESS_TOKEN_NOT_ALLOWED
                NULL.value -> NULL
                else -> UNKNOWN
            }
        }
    }
}
