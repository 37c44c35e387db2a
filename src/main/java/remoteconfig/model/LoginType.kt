package remoteconfig.model

/**
 * The login choices the remote config offers: Instagram login, the no-login search, or both.
 * [value] is the remote-config and stored form.
 */
enum class LoginType(val value: String) {
    BASIC_LOGIN("basic_login"),
    NO_LOGIN("no_login"),
    ALL("all")
}
