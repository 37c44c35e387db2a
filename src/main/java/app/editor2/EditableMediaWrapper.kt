/*
 * Adapts an EditableMediaSource to the EditableMedia interface by forwarding each property and
 * call to the wrapped source, so reads and writes act on the source's own state. The wrapper keeps
 * no state of its own; only hasEdits adds logic, deriving an edit flag from which values on the
 * source are non-null.
 */
package app.editor2

import android.graphics.Bitmap
import android.net.Uri
import app.edit.SaveShareCarousel
import app.media.EditableMediaSource

class EditableMediaWrapper(val source: EditableMediaSource) : EditableMedia {
    override var uri: Uri?
        get() = source.uri
        set(value) { source.uri = value }

    override var entities: List<SaveShareCarousel>
        get() = source.entities
        set(value) { source.entities = value }

    override fun setVisible(value: Boolean) = source.setVisible(value)

    override var brightness: Float?
        get() = source.brightness
        set(value) { source.brightness = value }

    override var contrast: Float?
        get() = source.contrast
        set(value) { source.contrast = value }

    override var saturation: Float?
        get() = source.saturation
        set(value) { source.saturation = value }

    override var warmth: Float?
        get() = source.warmth
        set(value) { source.warmth = value }

    override var tint: Float?
        get() = source.tint
        set(value) { source.tint = value }

    override var fade: Float?
        get() = source.fade
        set(value) { source.fade = value }

    /**
     * Read-only here: filterIndex, isCropped and muted have no setters in this wrapper, so muting
     * goes through setMuted.
     */
    override val filterIndex: Int?
        get() = source.filterIndex

    override val isCropped: Boolean
        get() = source.isCropped

    override val muted: Boolean?
        get() = source.muted

    override fun setMuted(value: Boolean) = source.setMuted(value)

    override var vignette: Float?
        get() = source.vignette
        set(value) { source.vignette = value }

    override var sharpness: Float?
        get() = source.sharpness
        set(value) { source.sharpness = value }

    override var bitmap: Bitmap?
        get() = source.bitmap
        set(value) { source.bitmap = value }

    override var title: String
        get() = source.title
        set(value) { source.title = value }

    /**
     * Reports edits when the bitmap or any of seven adjustments is non-null; warmth, filterIndex,
     * isCropped and muted are not checked, so a source with only warmth = 0.5f set and everything
     * else null returns false.
     */
    override fun hasEdits(): Boolean {
        return source.bitmap != null ||
                source.contrast != null ||
                source.vignette != null ||
                source.sharpness != null ||
                source.saturation != null ||
                source.fade != null ||
                source.brightness != null ||
                source.tint != null
    }

    override fun setRotation(degrees: Int) = source.setRotation(degrees)
}
