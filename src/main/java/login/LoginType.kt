package login

/**
 * Which login choices the start screens offer; [value] is the remote-config and stored form.
 */
enum class LoginType(val value: String) {
    NO_LOGIN("no_login"),
    BASIC_LOGIN("basic_login"),
    ALL("all")
}
