package cache

import app.prefs.PrefsStore
import com.google.gson.Gson
import model.ApiKind
import model.UserRecord

/**
 * Keeps the known accounts in the preferences' users map, each record stored as its JSON form
 * under the user id. An account that is not known reads as an empty name of the BASE kind.
 */
class UserCacheImpl(private val prefs: PrefsStore, private val gson: Gson) : UserCache {

    override fun getAllUsers(): Map<String, UserRecord> =
        prefs.getInstagramUsers().mapValues { gson.fromJson(it.value.toString(), UserRecord::class.java) }

    private fun record(userId: String): UserRecord =
        getAllUsers()[userId] ?: UserRecord(userId, "", ApiKind.BASE, "")

    private fun store(record: UserRecord, key: String = record.id) {
        val users = prefs.getInstagramUsers()
        users[key] = gson.toJson(record)
        prefs.setInstagramUsers(users)
    }

    override fun getStoredUserName(userId: String): String = record(userId).userName

    override fun getUserName(userId: String): String = record(userId).userName

    override fun saveUserName(userId: String, userName: String) = store(record(userId).copy(userName = userName))

    override fun rememberUser(userId: String, userName: String) = saveUserName(userId, userName)

    override fun getUserType(userId: String): ApiKind = record(userId).type

    override fun setUserType(userId: String, type: ApiKind) = store(record(userId).copy(type = type))

    override fun putRecord(key: String, record: UserRecord) = store(record, key)

    override fun removeUser(userId: String) {
        val users = prefs.getInstagramUsers()
        users.remove(userId)
        prefs.setInstagramUsers(users)
    }
}
