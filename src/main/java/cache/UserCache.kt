/*
 * Store of account records keyed by user id: names and ApiKind are read and written one field at a
 * time, all records can be read at once or removed, and a record can be put under any key.
 */
package cache

import model.ApiKind
import model.UserRecord

/**
 * The known accounts, by user id.
 */
interface UserCache {
    fun getStoredUserName(userId: String): String
    fun saveUserName(userId: String, userName: String)
    fun getUserType(userId: String): ApiKind
    fun getAllUsers(): Map<String, UserRecord>
    fun getUserName(userId: String): String
    fun rememberUser(userId: String, userName: String)
    fun removeUser(userId: String)
    fun putRecord(key: String, record: UserRecord)
    fun setUserType(userId: String, type: ApiKind)
}
