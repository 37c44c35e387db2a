/*
 * Describes the user id, the notification switch and an optional device token as mutable settings.
 */
package prefs

interface Preferences {

    var userId: String

    var notificationsEnabled: Boolean

    var deviceToken: String?
}
