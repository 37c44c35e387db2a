/*
 * Carries image URIs and a caption as a parcelable navigation argument, both empty by default.
 */
package app.instagram

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstagramShareNavData(
    val uris: List<Uri> = listOf(),
    val caption: String = ""
) : Parcelable
