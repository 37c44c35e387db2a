/*
 * Backs capture state with a login-shown flag: capturing sets it, and idle means it is unset.
 */
package app.capture

import app.login.LoginShownFlag

class CaptureControlImpl(private val loginShownFlag: LoginShownFlag) : CaptureControl {
    override fun capture(): Unit = loginShownFlag.markLoginShown()
    override fun isIdle(): Boolean = !loginShownFlag.isLoginShown()
}
