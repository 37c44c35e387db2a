/*
 * Keeps login state in one lazily created MutableStateFlow, and flow(), mutableFlow() and value()
 * all read or expose that same flow.
 */
package app.session2

import login.LoginState
import feed.state.ObservableState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SessionHolder : ObservableState<LoginState> {

    // Created on first access, starting as logged out.
    val state: MutableStateFlow<LoginState> by lazy { MutableStateFlow(LoginState.LOGGED_OUT) }

    override fun flow() = state.asStateFlow()

    override fun mutableFlow() = state

    override fun value() = state.value
}
