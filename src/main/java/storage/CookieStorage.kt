package storage

/**
 * Persisted list of cookie strings.
 */
interface CookieStorage {
    fun getCookies(): List<String>
    fun setCookies(cookies: List<String>)
}
