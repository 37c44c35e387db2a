/*
 * Declares reading and setting a flag for whether login was shown.
 */
package app.login

interface LoginShownFlag {
    fun markLoginShown()
    fun isLoginShown(): Boolean
}
