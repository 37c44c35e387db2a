/*
 * Tests the app's network clients from TestClients against the service replacements. setUp logs
 * the garden account in through a redirect URL. The tests then cover three cases: fetching and
 * mapping media, retrying a backend call after an expired token is fetched again, and turning a
 * photo-service error body into ApiResponse.ApiError.
 */
package network

import android.app.Application
import app.account.InstagramAccountStore
import app.auth2.AuthRepository
import app.instagram3.InstagramAssetType
import app.instagram3.InstagramMediaMapper
import app.network.InstagramApi
import app.network.PurchaseApi
import io.selvimex.android.api.data.entities.userinfo.UserInfoRequest
import io.selvimex.inpreview.apicore.data.entities.instagram.error.InstagramErrorResponse
import io.selvimex.inpreview.apicore.data.entities.instagram.media.InstagramMediaResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.services.Replacements

// The app's own Application is not in the build yet; these clients need only a Context.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkClientsTest {

    /**
     * The Instagram user id carried in the redirect that setUp authenticates.
     */
    private val gardenId = "17841400000000101"
    private lateinit var auth: AuthRepository
    private lateinit var accounts: InstagramAccountStore
    private lateinit var instagramApi: InstagramApi
    private lateinit var purchaseApi: PurchaseApi

    @Before
    fun setUp() = runBlocking {
        val clients = TestClients(RuntimeEnvironment.getApplication())
        auth = clients.auth
        accounts = clients.accounts
        instagramApi = clients.instagramApi
        purchaseApi = clients.purchaseApi
        // The login page's final redirect, as the login screen hands it over.
        auth.authenticate("https://api.service.example/auth?token=IGQ-garden-0001&instagram_user_id=$gardenId#_")
        // Ends the block with Unit, so runBlocking returns Unit and setUp stays the void method
        // that JUnit requires.
        Unit
    }

    @Test
    fun userMediaIsFetchedAndMapped() = runBlocking {
        // Uses the token that authenticate stored for this user.
        val response = instagramApi.getUserMedia(gardenId, accounts.getInstagramToken(gardenId))

        // If the response is not a Success, the cast throws and the test fails.
        val media = (response as ApiResponse.Success<InstagramMediaResponse>).value.data
        val assets = InstagramMediaMapper().convertAll(media)
        // The mapper keeps the order of the response and maps each item's kind to an asset type.
        assertEquals(listOf("18000000000000101", "18000000000000102", "18000000000000103"), assets.map { it.id })
        assertEquals(listOf(InstagramAssetType.IMAGE, InstagramAssetType.VIDEO, InstagramAssetType.CAROUSEL), assets.map { it.type })
        // A video shows its thumbnail.
        assertEquals(Replacements.photoService.baseUrl + "m/102_t.png", assets[1].url)
        // The timestamp is mapped to epoch milliseconds.
        assertEquals(1622711700000L, assets[0].timestamp)
    }

    @Test
    fun expiredOwnTokenIsFetchedAgainAndTheCallRetried() = runBlocking {
        // getName is read as the app's own backend token, the one expired just below.
        val oldToken = auth.getName()
        Replacements.backend.expireToken(oldToken)

        // The backend rejects the expired token. The expectation is that a new token is fetched
        // and the same request is sent again.
        purchaseApi.sendUserInfo(UserInfoRequest(locale = "en_US", version = "3.2.0"))

        assertNotEquals(oldToken, auth.getName())
        // orEmpty turns a missing entry into an empty list, so the assertion fails instead of
        // throwing.
        val sent = Replacements.backend.received["user/info"].orEmpty()
        assertTrue(sent.any { it.get("version").asString == "3.2.0" })
    }

    @Test
    fun errorBodyBecomesTheApiError() = runBlocking {
        // The token is refreshed first, so the token that is expired is the one the store holds.
        auth.refreshInstagramToken(gardenId)
        val token = accounts.getInstagramToken(gardenId)
        Replacements.photoService.expireToken(token)

        val response = instagramApi.getUserMedia(gardenId, token)

        // The 400 error body is parsed into InstagramErrorResponse, whose error must report an
        // expired session.
        val error = response as ApiResponse.ApiError<InstagramErrorResponse>
        assertEquals(400, error.code)
        assertTrue(error.errorResponse!!.error!!.sessionExpired())
    }
}
