/*
 * Contract for storing a list of cookie strings and reading it back.
 */
package app.cookies

interface CookieStore {
    fun setCookies(filtered: List<String>)
    fun getCookies(): List<String>
}
