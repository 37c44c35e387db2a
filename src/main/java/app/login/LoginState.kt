package app.login

/** The sign-in state (login.LoginState). */
typealias LoginState = login.LoginState
