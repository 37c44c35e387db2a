package io.selvimex.inpreview.apicore.data.entities.instagram.error

import t8.b_2

/**
 * error is nullable, so callers must handle a response with no error.
 */
data class InstagramErrorResponse(
    @field:b_2("error") val error: InstagramError?
)
