/*
 * Decode result: optional raw Gson JSON plus an optional follow-up request to send.
 */
package io.selvimex.inpreview.instagramprivate.data.entities.core

import com.google.gson.JsonElement as i_2

data class InstagramPrivateDecodeResponse(
    val data: i_2?,
    val nextRequest: InstagramPrivateRequest?,
)
