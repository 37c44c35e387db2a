package auth

import remoteconfig.model.LoginType

/**
 * The login choice screen: which logins are offered, what follows a skip, and its analytics.
 */
interface AuthTypeInteractor {
    fun onEnter()
    fun onContinue()
    fun onSkip()
    fun onDismiss()
    fun hasSubscription(): Boolean
    fun loginType(): LoginType
}
