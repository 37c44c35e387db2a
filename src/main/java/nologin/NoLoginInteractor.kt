package nologin

import result.BillingResult

interface NoLoginInteractor {
    fun onLoginScreenShown()
    fun navigateToLogin()
    fun onLoginCancelled()
    /**
     * Returns the search outcome; on success the found user is also stored as an account.
     */
    suspend fun searchUser(username: String): BillingResult<Unit>
    fun onLoginResult(success: Boolean)
    fun isLoginAvailable(): Boolean
}
