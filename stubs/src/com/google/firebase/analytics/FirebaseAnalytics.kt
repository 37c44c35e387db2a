// Stand-in for Firebase Analytics (not served here): it reports nothing; it keeps the user id.
package com.google.firebase.analytics

import android.content.Context

class FirebaseAnalytics private constructor() {
    private var userId: String? = null

    fun setUserId(id: String?) {
        userId = id
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
