package app.network

import io.selvimex.inpreview.apicore.data.entities.instagram.logout.InstagramLogoutRequest
import io.selvimex.inpreview.apicore.data.entities.onelight.token.OneLightRefreshTokenRequest
import io.selvimex.inpreview.apicore.data.entities.onelight.token.OneLightRefreshTokenResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The maker's backend: device auth (from [DeviceAuthApi]), the own token issued for an Instagram
 * token, and the Instagram logout.
 */
interface OneLightApi : DeviceAuthApi {

    @POST("auth/instagram/token")
    suspend fun refreshToken(
        @Header("onelight-device-id") deviceId: String,
        @Body body: OneLightRefreshTokenRequest
    ): OneLightRefreshTokenResponse

    @POST("auth/instagram/logout")
    suspend fun logoutInstagram(
        @Header("authorization") token: String,
        @Body body: InstagramLogoutRequest
    )
}
