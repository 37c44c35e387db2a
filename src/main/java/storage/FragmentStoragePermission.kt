/*
 * Checks, explains and requests read and write external storage access for a fragment through the
 * permission helper.
 */
package storage

import android.Manifest
import androidx.fragment.app.Fragment
import permissions.PermissionUtils
import permissions.PermissionGate

class FragmentStoragePermission(val fragment: Fragment, val permissionHelper: PermissionUtils) : PermissionGate {

    /**
     * Fixed request code 11, which isOwnRequestCode matches to recognise this gate's results.
     */
    val requestCode: Int = 11
    val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun hasPermissions(): Boolean {
        return permissionHelper.hasPermissions(fragment.context, storagePermissions)
    }

    override fun shouldShowRationale(): Boolean {
        // True if the helper asks for a rationale for either permission.
        return storagePermissions.any { permission -> permissionHelper.shouldShowRationale(fragment, permission) }
    }

    override fun request() {
        permissionHelper.requestPermissions(fragment, storagePermissions, requestCode)
    }

    override fun isOwnRequestCode(requestCode: Int): Boolean {
        return requestCode == this.requestCode
    }
}
