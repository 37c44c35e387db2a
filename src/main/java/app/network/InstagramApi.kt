/*
 * Retrofit declarations of the logged-in account's calls, each sending the access token as a query
 * parameter: token refresh, the user's id and name, and the user's media with a fixed field list.
 * Only the media call wraps its answer in ApiResponse; the other two return the parsed body
 * directly.
 */
package app.network

import io.selvimex.inpreview.apicore.data.entities.instagram.error.InstagramErrorResponse
import io.selvimex.inpreview.apicore.data.entities.instagram.media.InstagramMediaResponse
import io.selvimex.inpreview.apicore.data.entities.instagram.token.RefreshInstagramTokenResponse
import io.selvimex.inpreview.apicore.data.entities.instagram.user.InstagramUserResponse
import network.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The photo service's token-based API for a logged-in account.
 */
interface InstagramApi {

    /**
     * The grant type is fixed in the path, so only the current access token varies.
     */
    @GET("refresh_access_token?grant_type=ig_refresh_token")
    suspend fun refreshInstagramToken(@Query("access_token") accessToken: String): RefreshInstagramTokenResponse

    /**
     * The fields query limits the answer to the id and username.
     */
    @GET("{user_id}?fields=id,username")
    suspend fun getUserInfo(
        @Path("user_id") userId: String,
        @Query("access_token") accessToken: String
    ): InstagramUserResponse

    /**
     * A non-2xx answer comes back as [ApiResponse.ApiError] with the parsed error body.
     */
    @GET("{user_id}/media?fields=id,timestamp,media_type,media_url,thumbnail_url")
    suspend fun getUserMedia(
        @Path("user_id") userId: String,
        @Query("access_token") accessToken: String
    ): ApiResponse<InstagramMediaResponse, InstagramErrorResponse>
}
