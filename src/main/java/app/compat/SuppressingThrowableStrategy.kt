package app.compat

/**
 * A [er.a_2] that uses the platform's `Throwable.addSuppressed` unless the device
 * is known to run API 18 or below, in which case it falls back to the superclass.
 */
open class SuppressingThrowableStrategy : er.a_2() {

    object BuildInfo {
        /**
         * The current device's SDK level, or `null` if it could not be determined
         * (e.g. a non-Android JVM where `android.os.Build` is absent) or is not positive.
         */
        val sdkInt: Int? = try {
            // Reflection lets this load where android.os.Build is absent. It runs once, when
            // BuildInfo is first used.
            val version = Class.forName("android.os.Build\$VERSION")
            val field = version.getField("SDK_INT")
            val value: Any? = field.get(null)
            value as? Int
        } catch (_: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }

    final override fun a(cause: Throwable, exception: Throwable) {
        val level = BuildInfo.sdkInt
        // An unknown level is treated as supporting addSuppressed. Only a known level below 19
        // uses the superclass.
        val suppressAvailable = level == null || level >= 19
        if (suppressAvailable) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }
}
