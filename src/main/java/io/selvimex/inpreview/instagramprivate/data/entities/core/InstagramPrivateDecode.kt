/*
 * Carries a payload with optional data and a mutable header map for decoding.
 */
package io.selvimex.inpreview.instagramprivate.data.entities.core

data class InstagramPrivateDecode(
    val data: String?,
    val httpHeaders: MutableMap<String, String>,
    val payload: String
)
