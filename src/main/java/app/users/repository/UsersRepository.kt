/*
 * Declares the user operations the app relies on: reading and writing stored user names, types and
 * records, searching an account by name, refreshing names and fetching a user's media. Suspending
 * members return their results either wrapped in BillingResult2 or as plain values, while the
 * other members are non-suspending.
 */
package app.users.repository

import io.selvimex.inpreview.instagramprivate.data.entities.user.InstagramPrivateUser
import app.instagram3.InstagramAsset
import model.ApiKind
import model.UserRecord
import result.BillingResult2

interface UsersRepository {
    fun saveUserName(userId: String, userName: String)
    fun getUserType(userId: String): ApiKind
    fun getAllUsers(): Map<String, UserRecord>
    fun getUserName(userId: String): String
    fun isPreviewUser(userId: String): Boolean
    fun getDisplayName(userId: String, isPreviewUser: Boolean): String
    suspend fun searchUser(userName: String): BillingResult2<InstagramPrivateUser>
    fun rememberUser(userId: String, userName: String)
    suspend fun updateUserNames()
    suspend fun updateUserName(userId: String): String
    suspend fun fetchUserMedia(userId: String, hasPrivateApiAccess: Boolean): BillingResult2<List<InstagramAsset>>
    fun removeUser(userId: String)
    fun saveUser(userId: String, userName: String, type: ApiKind, storyId: String)
    fun setUserType(userId: String, type: ApiKind)

}
