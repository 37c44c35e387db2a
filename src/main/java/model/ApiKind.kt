package model

/**
 * How an account's media is read: the token API (BASE), the no-login search (PRIVATE_API), or none.
 */
enum class ApiKind {
    BASE,
    PRIVATE_API,
    ANONYMOUS
}
