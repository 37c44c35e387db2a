/*
 * Declares a lookup that builds a MoreAppsItem for an app id, or returns null.
 */
package app.moreapps

import app.moreapps2.MoreAppsItem

interface AppProvider {

    fun findApp(id: String, backgroundColor: Int): MoreAppsItem?
}
