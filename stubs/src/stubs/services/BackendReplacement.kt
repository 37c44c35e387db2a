// Replacement of the maker's own backend that the app calls (it can't be reached here): device
// auth and the own token issued for an Instagram token, the Instagram logout, receipt and
// purchase-event posting and user info. It serves on loopback (127.0.0.1, a free port), issues
// its own tokens, answers 401 to a call without a valid token, and keeps what it is sent.
package stubs.services

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class BackendReplacement {

    /** Valid own token -> own user id. */
    private val tokens = ConcurrentHashMap<String, Int>()
    private val deviceUsers = ConcurrentHashMap<String, Int>()
    private val nextUserId = AtomicInteger(1000)
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** What the app sent, by path, as the JSON bodies it posted (with the own user id added). */
    val received = ConcurrentHashMap<String, MutableList<JsonObject>>()

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): BackendReplacement = apply { server.start() }

    fun stop() = server.stop(0)

    /** Makes an issued token answer 401 from now on. */
    fun expireToken(token: String) {
        tokens.remove(token)
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val body = exchange.requestBody.use { it.readBytes() }.toString(Charsets.UTF_8)
        val json = if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject
        val deviceId = exchange.requestHeaders.getFirst("onelight-device-id").orEmpty()
        val userId = tokens[exchange.requestHeaders.getFirst("authorization").orEmpty()]
        val key = exchange.requestMethod + " " + path
        val (code, answer) = when (key) {
            "POST auth/device" ->
                if (deviceId.isEmpty()) 400 to message("missing device id")
                else 200 to issue(deviceUsers.getOrPut(deviceId) { nextUserId.incrementAndGet() })
            "POST auth/instagram/token" ->
                if (!json.has("instagramToken") || !json.has("instagramUserId")) 400 to message("missing instagram token")
                else 200 to issue(deviceUsers.getOrPut(deviceId) { nextUserId.incrementAndGet() })
            "POST auth/instagram/logout", "POST receipt", "PUT metrics/purchase/event", "POST user/info" ->
                if (userId == null) 401 to message("unauthorized")
                else {
                    json.addProperty("onelightUserId", userId)
                    received.getOrPut(path) { CopyOnWriteArrayList() }.add(json)
                    200 to null
                }
            else -> 404 to message("not found")
        }
        val bytes = answer?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("content-type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun issue(userId: Int): JsonObject {
        val token = "olt-" + UUID.randomUUID().toString()
        tokens[token] = userId
        return JsonObject().apply {
            addProperty("onelightAccessToken", token)
            addProperty("onelightUserId", userId)
        }
    }

    private fun message(text: String) = JsonObject().apply { addProperty("message", text) }
}
