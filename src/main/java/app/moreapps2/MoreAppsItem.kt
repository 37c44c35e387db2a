/*
 * Holds one card's id, optional background and icon, colors, before-after flag, texts and url.
 */
package app.moreapps2

import android.graphics.drawable.Drawable

data class MoreAppsItem(
    val id: String,
    val background: Drawable?,
    val backgroundColorRes: Int?,
    val beforeAfter: Boolean,
    val footerColor: Int,
    val icon: Drawable?,
    val title: String,
    val description: String,
    val url: String,
)
