/*
 * Implements the user store by delegating persistence to UserCache and network work to two paths:
 * the InstagramApi client with a per-user token for users of type BASE, and
 * InstagramPrivateRepository's named request/decode calls, whose JsonElement output is parsed with
 * Gson, for the rest. Failures become PurchaseErrorCode values wrapped by the injected Outcome
 * factories. The cached display name links the paths: fetchUserMedia reads it to build the private
 * media request, and updateUserNames refreshes it for BASE users.
 */
package app.users.repository

import app.account.AccountStore
import android.content.res.Resources
import app.network.InstagramApi
import cache.UserCache
import com.google.gson.Gson
import com.google.gson.JsonElement
import app.events2.DiagnosticsHelper
import app.error.PurchaseErrorCode
import io.selvimex.inpreview.R
import io.selvimex.inpreview.apicore.data.entities.instagram.media.InstagramMedia
import io.selvimex.inpreview.instagramprivate.data.entities.media.InstagramPrivateUserMedia
import io.selvimex.inpreview.instagramprivate.data.entities.media.InstagramPrivateUserMediaRequest
import io.selvimex.inpreview.instagramprivate.data.entities.media.InstagramPrivateUserMediaResponse
import io.selvimex.inpreview.instagramprivate.data.entities.user.InstagramPrivateUser
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import logging.logError
import app.mapping3.EntityMapper
import app.instagram3.InstagramAsset
import model.ApiKind
import model.UserRecord
import network.ApiResponse
import api.result.Outcome
import com.google.gson.reflect.TypeToken
import app.instagram.repository.InstagramPrivateRepository
import result.BillingResult2

class UsersRepositoryImpl(
    private val resources: Resources,
    private val gson: Gson,
    private val instagramApi: InstagramApi,
    private val mediaMapper: EntityMapper<InstagramMedia, InstagramAsset>,
    private val privateMediaMapper: EntityMapper<InstagramPrivateUserMedia, InstagramAsset>,
    private val accountSource: AccountStore,
    private val userCache: UserCache,
    private val listResults: Outcome<List<InstagramAsset>>,
    private val requestExecutor: InstagramPrivateRepository,
    private val userResult: Outcome<InstagramPrivateUser>
) : UsersRepository {

    /**
     * Passing false makes the lookup yield the stored name or an empty string, never the localized
     * placeholder, so only a real cached name can match DiagnosticsHelper.testUsers; the user must
     * also be of type BASE.
     */
    override fun isPreviewUser(userId: String): Boolean =
        getDisplayName(
            userId,
            false
        ) in DiagnosticsHelper.testUsers
                && getUserType(userId) == ApiKind.BASE

    override fun getDisplayName(userId: String, isPreviewUser: Boolean): String =
        userCache.getStoredUserName(userId).let { name ->
            when {
                name.isNotEmpty() -> name
                // The placeholder is used only when no name is stored, so a real cached name
                // always wins over the preview label.
                isPreviewUser -> resources.getString(R.string.in_preview)
                else -> ""
            }
        }

    override suspend fun searchUser(userName: String): BillingResult2<InstagramPrivateUser> =
        try {
            // The cast throws if the executor returns anything other than a JsonElement; that
            // exception lands in the catch block and becomes UNKNOWN.
            val user = (requestExecutor.request(
                "getUsersRequest",
                arrayOf<Any>(userName),
                "decodeUsersResponse"
            ) as JsonElement).let {
                // Only the first entry whose username equals the query ignoring case is kept;
                // searching "Foo" matches "foo" but not "foo_1".
                gson.fromJson<List<InstagramPrivateUser>>(
                    it,
                    object : TypeToken<List<InstagramPrivateUser>>() {}.type
                )?.firstOrNull { entry -> entry.username.equals(userName, true) }
            }
            when {
                // A null parse result and a list without an exact match both fall through to
                // NO_USERS_FOUND.
                user?.isPrivate == false -> userResult.success(user)
                user != null -> userResult.failure(
                    PurchaseErrorCode.PRIVATE_ACCOUNT
                )
                else -> userResult.failure(
                    PurchaseErrorCode.NO_USERS_FOUND
                )
            }
        } catch (ex: Exception) {
            ex.logError(false)
            // SocketTimeoutException is itself an IOException, so it is excluded explicitly and
            // reported as UNKNOWN rather than as a lost connection.
            if (ex is IOException && ex !is SocketTimeoutException)
                userResult.failure(PurchaseErrorCode.NO_INTERNET_CONNECTION)
            else userResult.failure(PurchaseErrorCode.UNKNOWN)
        }

    override suspend fun updateUserNames() {
        for (userId in accountSource.getInstagramUserIds()) {
            // Each refreshed BASE user gets a record with type BASE and an empty story id;
            // exceptions are not caught here, so a failure for one user stops the loop for the
            // remaining ones.
            if (getUserType(userId) == ApiKind.BASE) updateUserName(userId)
                .also { saveUser(userId, it, ApiKind.BASE, "") }
        }
    }

    /**
     * A null username from the API is stored and returned as an empty string, which getDisplayName
     * then treats as no name.
     */
    override suspend fun updateUserName(userId: String) =
        instagramApi.getUserInfo(userId, accountSource.getInstagramToken(userId)).let { user ->
            userCache.saveUserName(userId, user.username ?: "")
            user.username ?: ""
        }

    override suspend fun fetchUserMedia(
        userId: String,
        hasPrivateApiAccess: Boolean
    ): BillingResult2<List<InstagramAsset>> =
        when {
            // Routing is by cached type first: BASE users use the official API regardless of
            // hasPrivateApiAccess; others need that access plus the cached name, or get
            // NO_UPDATE_NEEDED.
            getUserType(userId) == ApiKind.BASE -> userMedia(userId)
            hasPrivateApiAccess -> privateUserMedia(
                userId,
                getDisplayName(userId, false)
            )
            else -> listResults.failure(PurchaseErrorCode.NO_UPDATE_NEEDED)
        }

    suspend fun privateUserMedia(
        userId: String,
        userName: String
    ): BillingResult2<List<InstagramAsset>> {
        try {
            // The request object is serialized to a JSON string and passed as the executor's only
            // argument; the decoded JsonElement is parsed straight into the response type.
            val response = gson.fromJson(
                requestExecutor.request(
                    "getUserMediaRequest",
                    arrayOf<Any>(
                        gson.toJson(
                            InstagramPrivateUserMediaRequest(userId, userName)
                        )
                    ),
                    "decodeUserMediaResponse"
                ) as JsonElement,
                InstagramPrivateUserMediaResponse::class.java
            )
            if (!response.posts.isNullOrEmpty()) {
                return listResults.success(privateMediaMapper.convertAll(response.posts ?: emptyList()))
            }
            // No posts: an empty list if the account can still be found, otherwise its search error
            if (searchUser(userName).isSuccess()) return listResults.success(emptyList())
            return listResults.failure(searchUser(userName).error)
        } catch (ex: Exception) {
            ex.logError(false)
            if (ex is UnknownHostException) {
                // an unresolvable media host is reported as a connectivity problem
                if (ex.message?.contains("res.service.example") == true)
                    return listResults.failure(PurchaseErrorCode.NO_INTERNET_CONNECTION)
            }
            // Unlike searchUser, other IOExceptions here, timeouts included, map to UNKNOWN rather
            // than NO_INTERNET_CONNECTION.
            return listResults.failure(PurchaseErrorCode.UNKNOWN)
        }
    }

    /**
     * An ApiError maps to SESSION_EXPIRED only when its error body reports an expired session,
     * otherwise to UNKNOWN; a NetworkError maps to NO_INTERNET_CONNECTION.
     */
    suspend fun userMedia(
        userId: String
    ): BillingResult2<List<InstagramAsset>> =
        instagramApi.getUserMedia(
            userId,
            accountSource.getInstagramToken(userId)
        ).let { response ->
            when (response) {
                is ApiResponse.Success -> listResults.success(
                    mediaMapper.convertAll(
                        response.value.data
                    )
                )
                is ApiResponse.ApiError -> listResults.failure(
                    if (response.errorResponse?.error?.sessionExpired() == true)
                        PurchaseErrorCode.SESSION_EXPIRED
                    else PurchaseErrorCode.UNKNOWN
                )
                is ApiResponse.NetworkError -> listResults.failure(
                    PurchaseErrorCode.NO_INTERNET_CONNECTION
                )
                is ApiResponse.UnknownError -> listResults.failure(PurchaseErrorCode.UNKNOWN)
            }
        }

    override fun saveUserName(userId: String, userName: String) {
        userCache.saveUserName(userId, userName)
    }

    /**
     * isPreviewUser, updateUserNames and fetchUserMedia all branch on this cached type, so
     * changing it through setUserType switches which media path a user takes.
     */
    override fun getUserType(userId: String): ApiKind =
        userCache.getUserType(userId)

    override fun getAllUsers(): Map<String, UserRecord> =
        userCache.getAllUsers()

    override fun getUserName(userId: String): String =
        userCache.getUserName(userId)

    override fun rememberUser(userId: String, userName: String) {
        userCache.rememberUser(userId, userName)
    }

    override fun removeUser(userId: String) {
        userCache.removeUser(userId)
    }

    override fun saveUser(userId: String, userName: String, type: ApiKind, storyId: String) {
        userCache.putRecord(userId, UserRecord(userId, userName, type, storyId))
    }

    override fun setUserType(userId: String, type: ApiKind) {
        userCache.setUserType(userId, type)
    }
}
