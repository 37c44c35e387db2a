package app.filters2

import android.content.Context
import android.graphics.BitmapFactory

/**
 * A filter pack read from the app's assets: each image in [folder] is one LUT, keyed and named by
 * its file name without the extension, with the folder as its pack; a file named [PREMIUM_MARK] in
 * the folder makes every filter of the pack premium. A missing folder gives an empty pack.
 */
class AssetsFilterPack(
    private val context: Context,
    private val folder: String,
) : FilterPack {

    override fun getFilters(): List<Filter> {
        val names = context.assets.list(folder)?.sorted() ?: emptyList()
        val premium = PREMIUM_MARK in names
        return (names - PREMIUM_MARK).map { name ->
            val bitmap = context.assets.open("$folder/$name").use { BitmapFactory.decodeStream(it) }
            Filter(name.substringBeforeLast('.'), bitmap, folder, name.substringBeforeLast('.'), premium)
        }
    }

    companion object {
        const val PREMIUM_MARK = "premium"
    }
}
