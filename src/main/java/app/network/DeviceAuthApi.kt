/*
 * Retrofit endpoint that authenticates the device by sending its id in a request header.
 */
package app.network

import io.selvimex.android.api.data.entities.auth.AuthDeviceResponse
import retrofit2.http.Header
import retrofit2.http.POST

interface DeviceAuthApi {

    @POST("auth/device")
    suspend fun authenticateDevice(@Header("onelight-device-id") deviceId: String): AuthDeviceResponse

}
