package remoteconfig.model

/**
 * The login choices the remote config offers: Instagram login, the no-login search, or both.
 */
enum class LoginType {
    BASIC_LOGIN,
    NO_LOGIN,
    ALL
}
