package app.session2

import auth.LoginState
import feed.state.ObservableState
import app.assetpack.v0_2
import vr.b0_2
import vr.d0_2

class SessionHolder : ObservableState {

    // Created on first access, starting as logged out.
    val state: b0_2<LoginState> by lazy { v0_2.a(LoginState.LOGGED_OUT) }

    /**
     * Accessing state here creates it on first use, even if only the flow is wanted.
     */
    override fun flow() = d0_2(state)

    /**
     * Returns the same instance that flow() and value() read from.
     */
    override fun mutableFlow() = state

    override fun value() = state.value
}
