package restore

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import app.network.PurchaseApi
import io.selvimex.android.api.data.entities.userinfo.UserInfoRequest
import java.util.Locale
import java.util.TimeZone

/**
 * Sends the app's install info (device, analytics ids, app version, locale, time zone) to the
 * backend's user info endpoint.
 */
class RestoreService(
    private val context: Context,
    private val api: PurchaseApi,
) {
    /**
     * Throws NameNotFoundException when the app's package info can't be read; nothing is sent then.
     */
    suspend fun sendAppInfo(deviceId: String, amplitudeIdUserId: String?, appsFlyerId: String?) {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        api.sendUserInfo(
            UserInfoRequest(
                locale = Locale.getDefault().toString(),
                idfv = deviceId,
                build = PackageInfoCompat.getLongVersionCode(packageInfo).toString(),
                version = packageInfo.versionName,
                amplitudeUserId = amplitudeIdUserId,
                appsflyerUserId = appsFlyerId,
                timeZone = TimeZone.getDefault().id
            )
        )
    }
}
