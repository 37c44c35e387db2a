package permissions

/**
 * A set of runtime permissions that one screen checks and requests together.
 */
interface PermissionGate {
    fun hasPermissions(): Boolean
    fun shouldShowRationale(): Boolean
    fun request()
    fun isOwnRequestCode(requestCode: Int): Boolean
}
