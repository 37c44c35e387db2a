package app.instagram.repository

/**
 * Runs a named request of the photo service's web endpoints: [requestName] builds the request
 * from [args], and [decodeName] turns the answer into JSON data, or into a follow-up request.
 */
interface InstagramPrivateRepository {
    suspend fun request(requestName: String, args: Array<Any>, decodeName: String): Any?
}
