/*
 * Wraps the platform checks and requests for runtime permissions, for either a fragment or an
 * activity. A request's result comes back to that same fragment or activity under the request code
 * given.
 */
package permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Checks and requests runtime permissions for an activity or a fragment.
 */
class PermissionUtils {

    fun hasPermission(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean =
        permissions.all { hasPermission(context, it) }

    fun hasAllPermissions(activity: Activity, permissions: Array<String>): Boolean =
        hasPermissions(activity, permissions)

    fun shouldShowRationale(fragment: Fragment, permission: String): Boolean =
        fragment.shouldShowRequestPermissionRationale(permission)

    fun requestPermissions(fragment: Fragment, permissions: Array<String>, requestCode: Int) {
        // Goes through the fragment, so the result reaches the fragment's own callback and not
        // only its activity's.
        fragment.requestPermissions(permissions, requestCode)
    }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
