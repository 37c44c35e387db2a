/*
 * Retrofit suspend endpoints that send a receipt, a purchase metrics event and user info. None of
 * the three calls returns a response body.
 */
package app.network

import io.selvimex.android.api.data.entities.purchase.PurchaseRequest
import io.selvimex.android.api.data.entities.receipt.ReceiptRequest
import io.selvimex.android.api.data.entities.userinfo.UserInfoRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface PurchaseApi {

    @POST("receipt")
    suspend fun sendReceipt(@Body body: ReceiptRequest)

    /**
     * The purchase event uses PUT, while the other two calls use POST.
     */
    @PUT("metrics/purchase/event")
    suspend fun sendPurchaseEvent(@Body body: PurchaseRequest)

    @POST("user/info")
    suspend fun sendUserInfo(@Body body: UserInfoRequest)

}
