/*
 * Implements CookieStore by passing each call straight to a CookieStorage, with no filtering or
 * caching.
 */
package app.cookies

import storage.CookieStorage

class CookieStoreImpl(val store: CookieStorage) : CookieStore {
    override fun getCookies(): List<String> {
        return store.getCookies()
    }

    override fun setCookies(cookies: List<String>) {
        store.setCookies(cookies)
    }
}
