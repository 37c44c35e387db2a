package login

/**
 * Login events that the interactors emit and the root and feed screens observe.
 */
enum class LoginState {
    NEW_LOGIN,
    LOGGED_IN,
    LOGGED_OUT,
    LOGOUT_TO_ANONYMOUS
}
