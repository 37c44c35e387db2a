/*
 * Turns a request name and its arguments into an HTTP call against webUrl, runs it on the IO
 * dispatcher, and parses the body as JSON. In request, buildRequest makes the first request and
 * send executes it. decode then picks the JSON data and may name a follow-up request, and the loop
 * runs until none is left. Both decoders here set no follow-up, so each call makes one round trip.
 * An unknown request or decoder name throws IllegalArgumentException.
 */
package app.instagram.repository

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.selvimex.inpreview.instagramprivate.data.entities.core.InstagramPrivateDecode
import io.selvimex.inpreview.instagramprivate.data.entities.core.InstagramPrivateDecodeResponse
import io.selvimex.inpreview.instagramprivate.data.entities.core.InstagramPrivateRequest
import io.selvimex.inpreview.instagramprivate.data.entities.media.InstagramPrivateUserMediaRequest
import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Builds the web requests of the user search and of a user's media, sends them on [client] to
 * [webUrl], and decodes the answers.
 */
class InstagramPrivateRepositoryImpl(
    private val client: OkHttpClient,
    private val gson: Gson,
    private val webUrl: String
) : InstagramPrivateRepository {

    override suspend fun request(requestName: String, args: Array<Any>, decodeName: String): Any? {
        var next: InstagramPrivateRequest? = buildRequest(requestName, args)
        var data: JsonElement? = null
        // Each pass overwrites data, so only the last answer's data is returned; earlier answers
        // are not merged.
        while (next != null) {
            val decoded = decode(decodeName, send(next))
            data = decoded.data
            next = decoded.nextRequest
        }
        return data
    }

    private fun buildRequest(name: String, args: Array<Any>): InstagramPrivateRequest = when (name) {
        "getUsersRequest" -> {
            val userName = args[0] as String
            // The name is URL-encoded into the query and kept unchanged as the payload; for
            // example, "a b" is sent as query=a+b.
            InstagramPrivateRequest(webUrl + "web/search/users?query=" + URLEncoder.encode(userName, "UTF-8"), userName, "GET", null, null)
        }
        "getUserMediaRequest" -> {
            val payload = args[0] as String
            // args[0] must be a JSON string of InstagramPrivateUserMediaRequest. Its userId goes
            // into the path, and the raw string becomes the payload.
            val media = gson.fromJson(payload, InstagramPrivateUserMediaRequest::class.java)
            InstagramPrivateRequest(webUrl + "web/users/" + URLEncoder.encode(media.userId, "UTF-8") + "/media", payload, "GET", null, null)
        }
        else -> throw IllegalArgumentException("Unknown request $name")
    }

    private suspend fun send(request: InstagramPrivateRequest): InstagramPrivateDecode = withContext(Dispatchers.IO) {
        val builder = Request.Builder().url(request.url)
            .method(request.httpMethod, request.httpBody?.toRequestBody())
        request.httpHeaders?.forEach { (key, value) -> builder.header(key, value) }
        // use closes the response even when the status check throws.
        client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${request.url}")
            // Repeated headers are joined by commas; for example, two Set-Cookie values become one
            // "a,b" entry.
            val headers = response.headers.toMultimap().mapValues { it.value.joinToString(",") }.toMutableMap()
            InstagramPrivateDecode(response.body?.string(), headers, request.payload)
        }
    }

    private fun decode(name: String, answer: InstagramPrivateDecode): InstagramPrivateDecodeResponse {
        // A null body becomes an empty object. An empty or non-object body makes asJsonObject
        // throw IllegalStateException.
        val body: JsonObject = answer.data?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
        // The users decoder returns the "users" array, or an empty array when the key is missing.
        // The media decoder returns the whole body.
        return when (name) {
            "decodeUsersResponse" -> InstagramPrivateDecodeResponse(body.getAsJsonArray("users") ?: JsonArray(), null)
            "decodeUserMediaResponse" -> InstagramPrivateDecodeResponse(body, null)
            else -> throw IllegalArgumentException("Unknown decoder $name")
        }
    }
}
