package gate

/**
 * A set of runtime permissions that an activity checks and requests together.
 */
interface PermissionGate {
    fun hasAllPermissions(): Boolean
    fun hasAnyPermission(): Boolean
    fun request()
    fun isOwnRequestCode(code: Int): Boolean
}
