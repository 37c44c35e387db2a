/*
 * Forwards named events with their parameters to a LoggerImpl when ShieldConfig allows logging,
 * and keeps hashed user data per key. updateUserData first initializes UserDataStore if it is not
 * ready. It then merges each trimmed, normalized and hashed value into a comma-separated list of
 * at most five values per key. Finally it serializes the whole store to JSON and queues a
 * UserDataStoreTask on the ShieldConfig executor.
 */
package app.events2

import android.content.Context
import android.os.Bundle
import app.crash.CrashReporter
import app.sdk.ShieldConfig
import app.util.Utility

/**
 * Logs app events through a [LoggerImpl] and stores hashed user data.
 */
class AppEventLogger(val eventLogger: LoggerImpl) {
    constructor(context: Context) : this(
        LoggerImpl(
            context,
            null
        )
    ) {
    }

    /**
     * 記錄事件, only when logging is enabled in [ShieldConfig].
     */
    fun logEvent(eventName: String, parameters: Bundle?) {
        // The check runs on every call, so events logged while logging is disabled are neither
        // passed on nor kept here.
        if (ShieldConfig.isLoggingEnabled()) {
            eventLogger.logEvent(
                eventName,
                parameters
            )
        }
    }

    companion object UserDataUpdater {
        /**
         * Hashes and stores user data, keeping at most five values per key.
         *
         * @param values [Map<String, String>] key-value map to update user data.
         */
        fun updateUserData(values: Map<String, String>) {
            if (CrashReporter.isIgnored(UserDataStore::class.java)) return
            try {
                // to make sure the data store is ready
                if (!UserDataStore.initialized.get()) {
                    UserDataStore.initStore()
                }
                for (entry in values.entries) {
                    val key = entry.key
                    // The trim removes leading and trailing characters at or below a space, so a
                    // value with extra whitespace hashes the same as the plain value.
                    val hashedValue = Utility.hashValue(UserDataStore.normalizeData(key, entry.value.trim { it <= ' ' }))
                    val userData = UserDataStore.internalUserData
                    if (userData.containsKey(key)) {
                        val storedValue = userData[key]
                        val storedValues = storedValue?.let { Regex(",").split(it).toTypedArray() } ?: arrayOf()
                        val valueSet = mutableSetOf(*storedValues)
                        // A hash already stored under this key is not added again, and the stored
                        // order stays as it was.
                        if (valueSet.contains(hashedValue)) continue
                        val newVal = StringBuilder()
                        if (storedValues.isEmpty()) {
                            newVal.append(hashedValue)
                        } else if (storedValues.size >= 5) {
                            // drop the oldest value
                            for (index in 1..<5) {
                                // Copies stored values 1 to 4, each followed by a comma, and then
                                // adds the new hash. A key holding a,b,c,d,e that receives f ends
                                // as b,c,d,e,f.
                                newVal.append(storedValues[index]);
                                newVal.append(",");
                            }
                            newVal.append(hashedValue);
                            valueSet.remove(storedValues[0])
                        } else {
                            newVal.append(storedValue);
                            newVal.append(",");
                            newVal.append(hashedValue);
                        }
                        UserDataStore.internalUserData[key] = newVal.toString()
                    } else {
                        // The first value for a key is stored alone, with no comma.
                        userData[key] = hashedValue
                    }
                }
                // The JSON covers the whole store, not only the keys changed by this call, and it
                // is built before the task is queued.
                val json = Utility.mapToJsonString(UserDataStore.internalUserData)
                if (CrashReporter.isIgnored(UserDataStore)) return
                try {
                    ShieldConfig.getExecutor().execute(
                        UserDataStoreTask("com.facebook.appevents.UserDataStore.internalUserData", json, 0)
                    )
                } catch (t: Throwable) {
                    CrashReporter.report(t, UserDataStore)
                }
            } catch (t: Throwable) {
                CrashReporter.report(t, UserDataStore::class.java)
            }
        }
    }
}
