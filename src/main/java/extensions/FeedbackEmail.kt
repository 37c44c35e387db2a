package extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the mail app on a new feedback message that carries the device id, so that support can
 * find the device's purchases.
 */
fun sendFeedbackEmail(context: Context, deviceId: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_TEXT, "Device ID: $deviceId")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
