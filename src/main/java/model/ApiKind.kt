package model

/**
 * How an account's media is read: the token API of a logged-in account (BASE), the web
 * endpoints of a looked-up account (PRIVATE_API), or none (ANONYMOUS).
 */
enum class ApiKind {
    BASE,
    PRIVATE_API,
    ANONYMOUS
}
