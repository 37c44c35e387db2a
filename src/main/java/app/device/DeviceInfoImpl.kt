/*
 * Answers the device queries from the Android package manager and the stored session. The device
 * id always comes from SessionProvider, and feedback is sent with that same id attached. The
 * version text combines the version name with the numeric version code.
 */
package app.device

import android.content.Context
import android.os.Build
import extensions.sendFeedbackEmail
import user.prefs.SessionProvider

class DeviceInfoImpl(private val context: Context, private val prefs: SessionProvider) :
    DeviceInfo {

    override fun getDeviceId() = prefs.getDeviceId()

    override fun getAppVersion(): String {
        // Gives "name (code)", e.g. "2.1 (45)". A null versionName becomes empty, giving " (45)".
        // API 28 and up reads longVersionCode, and older releases read the int versionCode.
        return "${context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""} (${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) context.packageManager.getPackageInfo(
            context.packageName,
            0
        ).longVersionCode else context.packageManager.getPackageInfo(
            context.packageName,
            0
        ).versionCode})"
    }

    override fun sendFeedback() {
        sendFeedbackEmail(context, prefs.getDeviceId())
    }

    override fun isInstagramInstalled(): Boolean {
        // This is true only when a launch intent exists for that fixed package name. A null
        // package manager also yields false through the safe call.
        return context.packageManager?.getLaunchIntentForPackage("com.instagram.android") != null
    }
}
