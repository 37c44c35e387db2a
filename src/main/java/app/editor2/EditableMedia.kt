/*
 * Describes a media item open for editing: its uri, overlay entities, nullable adjustment values,
 * a bitmap and a title, plus setters for visibility, mute and rotation.
 */
package app.editor2

import android.graphics.Bitmap
import android.net.Uri
import app.edit.SaveShareCarousel

interface EditableMedia {
    var uri: Uri?
    var entities: List<SaveShareCarousel>
    var brightness: Float?
    var contrast: Float?
    var saturation: Float?
    var warmth: Float?
    var tint: Float?
    var fade: Float?
    val filterIndex: Int?
    val isCropped: Boolean
    val muted: Boolean?
    var vignette: Float?
    var sharpness: Float?
    var bitmap: Bitmap?
    var title: String

    fun setVisible(value: Boolean)
    fun setMuted(value: Boolean)
    fun hasEdits(): Boolean
    fun setRotation(degrees: Int)
}
