package othershare

import android.net.Uri

/**
 * What the OTHER_SHARE route shares: the saved images of a post.
 */
data class OtherShareNavData(
    val uris: List<Uri> = listOf()
)
