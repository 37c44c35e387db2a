/*
 * In-memory Preferences that start empty or false and are lost along with the instance.
 */
package prefs

class PreferencesImpl : Preferences {

    override var userId: String = ""

    override var notificationsEnabled: Boolean = false

    override var deviceToken: String? = ""
}
