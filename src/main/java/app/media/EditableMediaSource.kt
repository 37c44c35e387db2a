package app.media

import android.graphics.Bitmap
import android.net.Uri
import app.edit.SaveShareCarousel

/**
 * The save/share session: the photo and its carousel, caption, adjustments, and what the post
 * screen sent with it (video, reminder, feed position).
 */
class EditableMediaSource {
    var uri: Uri? = null
    var entities: List<SaveShareCarousel> = listOf()
    var brightness: Float? = null
    var contrast: Float? = null
    var saturation: Float? = null
    var warmth: Float? = null
    var tint: Float? = null
    var fade: Float? = null
    var vignette: Float? = null
    var sharpness: Float? = null
    var bitmap: Bitmap? = null
    var title: String = ""

    private var video = false
    private var reminder: Boolean? = null
    private var position: Int? = null

    val isCropped: Boolean get() = video
    val muted: Boolean? get() = reminder
    val filterIndex: Int? get() = position

    fun setVisible(value: Boolean) { video = value }
    fun setMuted(value: Boolean) { reminder = value }
    fun setRotation(degrees: Int) { position = degrees }
}
