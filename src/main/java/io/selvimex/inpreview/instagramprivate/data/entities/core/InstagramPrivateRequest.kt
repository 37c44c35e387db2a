/*
 * Describes one HTTP request by URL, method and payload, with an optional body and an optional
 * mutable header map.
 */
package io.selvimex.inpreview.instagramprivate.data.entities.core

data class InstagramPrivateRequest(
    val url: String,
    val payload: String,
    val httpMethod: String,
    val httpBody: String?,
    val httpHeaders: MutableMap<String, String>?,
)
