/*
 * Maps a fixed set of three app ids to ready-made MoreAppsItem entries, loading each entry's
 * drawables and strings from Android resources through the given Context. The caller passes an id
 * and a background color. The color goes into the item as given, while every other field comes
 * from the matching branch. Any other id yields null.
 */
package app.moreapps

import android.content.Context
import androidx.core.content.ContextCompat
import app.moreapps2.MoreAppsItem
import io.selvimex.inpreview.R

class MoreAppsProvider(
    private val context: Context
) : AppProvider {

    /**
     * Resources are resolved again on every call, so each call builds a new item. The id must
     * match one of the branch strings exactly, including case.
     */
    override fun findApp(id: String, backgroundColor: Int): MoreAppsItem? {
        // Only the FLTR branch passes true as the fourth argument; the other two pass false.
        return when (id) {
            "INPREVIEW" -> MoreAppsItem(
                "INPREVIEW",
                ContextCompat.getDrawable(context, R.drawable.ic_more_apps_inpreview_background),
                backgroundColor,
                false,
                R.color.more_apps_golden_fizz_permanent,
                ContextCompat.getDrawable(context, R.drawable.ic_more_apps_inpreview),
                context.getString(R.string.android_sdk_more_apps_inpreview),
                context.getString(R.string.android_sdk_more_apps_plan_your_feed_for_instagram),
                "https://play.google.com/store/apps/details?id=com.example.appone"
            )
            "FONTS" -> MoreAppsItem(
                "FONTS",
                ContextCompat.getDrawable(context, R.drawable.ic_more_apps_fonts_background),
                backgroundColor,
                false,
                R.color.more_apps_dodger_blue_permanent,
                ContextCompat.getDrawable(context, R.drawable.ic_more_apps_fonts),
                context.getString(R.string.android_sdk_more_apps_fonts),
                context.getString(R.string.android_sdk_more_apps_cool_fonts_and_symbols),
                "https://play.google.com/store/apps/details?id=com.example.apptwo"
            )
            "FLTR" -> MoreAppsItem(
                "FLTR",
                ContextCompat.getDrawable(context, R.drawable.ic_more_apps_fltr_background),
                backgroundColor,
                true,
                R.color.more_apps_bright_turquoise_permanent,
                ContextCompat.getDrawable(context, R.drawable.ic_more_apps_fltr),
                context.getString(R.string.android_sdk_more_apps_fltr),
                context.getString(R.string.android_sdk_more_apps_lr_presets_and_photo_filters),
                "https://play.google.com/store/apps/details?id=com.example.appthree"
            )
            else -> null
        }
    }
}
