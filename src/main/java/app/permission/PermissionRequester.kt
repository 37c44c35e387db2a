/*
 * Implements PermissionGate for one Activity over the external-storage read and write permissions,
 * handing every check and the request itself to PermissionUtils. isOwnRequestCode lets a result
 * handler recognise replies that carry this class's fixed request code.
 */
package app.permission

import android.Manifest
import android.app.Activity
import gate.PermissionGate
import permissions.PermissionUtils

class PermissionRequester(
    val activity: Activity,
    val helper: PermissionUtils
) : PermissionGate {

    val requestCode = 11
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )

    override fun hasAllPermissions(): Boolean {
        return helper.hasAllPermissions(activity, permissions)
    }

    override fun hasAnyPermission(): Boolean {
        // Checks the permissions one at a time and stops at the first one the helper reports as
        // granted.
        return permissions.any { helper.hasPermission(activity, it) }
    }

    override fun request() {
        helper.requestPermissions(activity, permissions, requestCode)
    }

    override fun isOwnRequestCode(code: Int): Boolean {
        return code == requestCode
    }

}
