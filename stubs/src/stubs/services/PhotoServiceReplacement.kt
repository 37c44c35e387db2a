// Replacement of the photo service's web API that the app calls (it can't be reached here): the
// token API (refresh_access_token, a user's profile, a user's media list) and the web endpoints
// of the no-login user search and its media, and the media files themselves. It serves on loopback
// (127.0.0.1, a free port) and answers from the users and media held in a data file
// (stubs/photo-service.json) and the images under stubs/media.
package stubs.services

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PhotoServiceReplacement(dataFile: File = File(System.getProperty("inpreview.photo.data", "stubs/photo-service.json"))) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The users; their media and pictures are named at {base}, this replacement's own address. */
    private val users: List<JsonObject> =
        JsonParser.parseString(dataFile.readText().replace("{base}", baseUrl)).asJsonObject.getAsJsonArray("users").map { it.asJsonObject }

    /** The files that the media and pictures name, under the data file's folder media/ (a plain one-colour image each). */
    private val mediaDir = File(dataFile.parentFile, "media")

    /** Valid access token -> user id; starts with the tokens of the data file. */
    private val tokens = ConcurrentHashMap<String, String>()
    private val expired = ConcurrentHashMap.newKeySet<String>()

    init {
        users.forEach { tokens[it.get("access_token").asString] = it.get("id").asString }
        server.createContext("/") { exchange -> handle(exchange) }
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): PhotoServiceReplacement = apply { server.start() }

    fun stop() = server.stop(0)

    /** Makes a token answer as expired from now on. */
    fun expireToken(token: String) {
        expired.add(token)
    }

    private fun handle(exchange: HttpExchange) {
        val file = File(mediaDir, exchange.requestURI.path)
        if (file.isFile) {
            exchange.responseHeaders.add("content-type", "image/png")
            exchange.sendResponseHeaders(200, file.length())
            exchange.responseBody.use { it.write(file.readBytes()) }
            return
        }
        val path = exchange.requestURI.path.trim('/').split('/').filter { it.isNotEmpty() }
        val query = parseQuery(exchange.requestURI.rawQuery)
        val (code, body) = when {
            path == listOf("refresh_access_token") -> refreshToken(query)
            path.size == 3 && path[0] == "web" && path[1] == "search" && path[2] == "users" -> 200 to searchUsers(query["query"].orEmpty())
            path.size == 4 && path[0] == "web" && path[1] == "users" && path[3] == "media" -> webMedia(path[2])
            // The fields parameter of the query is ignored. A profile gives id and username, and a
            // media item gives the keys listed in media(), whereas the Instagram Graph API returns
            // only the fields that a request names.
            path.size == 1 -> withUser(path[0], query) { user -> 200 to profile(user) }
            // All of a user's media come back in one data array with no paging object, whereas the
            // Graph API splits a long list into pages and names the next one under paging.
            path.size == 2 && path[1] == "media" -> withUser(path[0], query) { user -> 200 to media(user) }
            else -> 404 to error("Unsupported get request.", "IGApiException", 100, null)
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("content-type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun withUser(userId: String, query: Map<String, String>, answer: (JsonObject) -> Pair<Int, JsonObject>): Pair<Int, JsonObject> {
        val token = query["access_token"].orEmpty()
        val owner = tokens[token]
        return when {
            owner == null -> 400 to error("Invalid OAuth access token.", "OAuthException", 190, null)
            token in expired -> 400 to error("Error validating access token: Session has expired.", "OAuthException", 190, 463)
            owner != userId && userId != "me" -> 400 to error("Unsupported get request.", "IGApiException", 100, 33)
            else -> answer(users.first { it.get("id").asString == owner })
        }
    }

    private fun refreshToken(query: Map<String, String>): Pair<Int, JsonObject> {
        val token = query["access_token"].orEmpty()
        val owner = tokens[token]
        if (query["grant_type"] != "ig_refresh_token" || owner == null || token in expired) {
            return 400 to error("Invalid OAuth access token.", "OAuthException", 190, null)
        }
        val fresh = "IGQ-" + UUID.randomUUID().toString()
        tokens[fresh] = owner
        return 200 to JsonObject().apply {
            addProperty("access_token", fresh)
            addProperty("token_type", "bearer")
            addProperty("expires_in", 5184000)
        }
    }

    private fun profile(user: JsonObject) = JsonObject().apply {
        add("id", user.get("id"))
        add("username", user.get("username"))
    }

    private fun media(user: JsonObject) = JsonObject().apply {
        add("data", JsonArray().also { list ->
            user.getAsJsonArray("media").forEach { item ->
                val m = item.asJsonObject
                list.add(JsonObject().apply {
                    listOf("id", "timestamp", "media_type", "media_url", "thumbnail_url").forEach { key ->
                        if (!m.get(key).isJsonNull) add(key, m.get(key))
                    }
                })
            }
        })
    }

    private fun searchUsers(name: String) = JsonObject().apply {
        add("users", JsonArray().also { list ->
            users.filter { name.isNotEmpty() && it.get("username").asString.contains(name, ignoreCase = true) }.forEach { user ->
                list.add(JsonObject().apply {
                    listOf("id", "username", "is_private", "profile_picture_url", "name").forEach { add(it, user.get(it)) }
                })
            }
        })
    }

    /** Posts of a public account, with the timestamp in epoch seconds; a private one shows none. */
    private fun webMedia(userId: String): Pair<Int, JsonObject> {
        val user = users.firstOrNull { it.get("id").asString == userId }
            ?: return 404 to error("User not found.", "IGApiException", 100, null)
        val posts = JsonArray()
        if (!user.get("is_private").asBoolean) {
            user.getAsJsonArray("media").forEach { item ->
                val post = item.deepCopy().asJsonObject
                post.addProperty("timestamp", parseTime(post.get("timestamp").asString) / 1000)
                posts.add(post)
            }
        }
        return 200 to JsonObject().apply {
            add("end_cursor", null)
            addProperty("media_count", posts.size())
            add("posts", posts)
        }
    }

    private fun parseTime(text: String): Long =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)!!.time

    private fun error(message: String, type: String, code: Int, subCode: Int?) = JsonObject().apply {
        add("error", JsonObject().apply {
            addProperty("message", message)
            addProperty("type", type)
            addProperty("code", code)
            if (subCode != null) addProperty("error_subcode", subCode)
        })
    }

    companion object {
        fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.contains('=') }.associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
    }
}
