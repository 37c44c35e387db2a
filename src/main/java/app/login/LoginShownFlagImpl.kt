/*
 * Keeps the login-shown flag in PrefsStore under one boolean key, which this code only ever sets
 * to true.
 */
package app.login

import app.prefs.PrefsStore

class LoginShownFlagImpl(val preferences: PrefsStore) : LoginShownFlag {

    override fun markLoginShown() = preferences.putBoolean("login_shown", true)

    override fun isLoginShown() = preferences.getBoolean("login_shown")
}
