/*
 * Bundles a user id, display name, active and add flags, and a nullable avatar Uri.
 */
package app.accountpicker

import android.net.Uri

data class AccountPickerItem(val userId: String, val name: String, val active: Boolean, val add: Boolean, val avatar: Uri?)
