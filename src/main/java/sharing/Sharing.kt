package sharing

import android.app.Activity
import android.content.Intent
import android.net.Uri

private const val INSTAGRAM_PACKAGE = "com.instagram.android"

/**
 * Hands one saved image to the photo app's share screen.
 */
fun Activity.shareImage(uri: Uri) {
    startActivity(Intent(Intent.ACTION_SEND).apply {
        type = "image/*"
        putExtra(Intent.EXTRA_STREAM, uri)
        setPackage(INSTAGRAM_PACKAGE)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    })
}

/**
 * Offers the images to any app that takes them, through the system chooser.
 */
fun Activity.shareImages(uris: List<Uri>, title: String) {
    val send = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
        type = "image/*"
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    startActivity(Intent.createChooser(send, title))
}
