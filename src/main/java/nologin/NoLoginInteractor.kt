/*
 * Declares the login screen callbacks, a suspending user search, and a check whether login is
 * offered.
 */
package nologin

import result.BillingResult2

interface NoLoginInteractor {
    fun onLoginScreenShown()
    fun navigateToLogin()
    fun onLoginCancelled()
    suspend fun searchUser(username: String): BillingResult2<*>
    fun onLoginResult(success: Boolean)
    fun isLoginAvailable(): Boolean
}
