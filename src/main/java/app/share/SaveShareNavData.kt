/*
 * Bundles a post's media URI, video flag, caption, scheduled flag and position with an optional
 * LUT, seven optional adjustment values and a list of carousel items, so that all of it can pass
 * through a Parcel. The constructor mirrors writeToParcel field by field, using the same
 * int-flag-then-float encoding for nullable floats. The carousel goes last, as a count followed by
 * each item's own writeToParcel output. It is read back by calling
 * SaveShareCarouselNavData.createFromParcel that many times. Any change to field order or encoding
 * must be made here, in the constructor, and in the nested type.
 */
package app.share

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SaveShareNavData(

        val uri: Uri,
        val video: Boolean,
        val caption: String,
        val scheduled: Boolean,
        val position: Int,

        val lutBitmap: Bitmap?,
        val lutIntensity: Float?,

        val clarity: Float?,
        val contrast: Float?,
        val exposure: Float?,
        val saturation: Float?,
        val shadows: Float?,
        val temperature: Float?,
        val vibrance: Float?,

        val carousel: List<SaveShareCarouselNavData>) : Parcelable {

    /**
     * The uri and the caption are both asserted with !!, so a parcel carrying null for either one
     * throws while being read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(SaveShareNavData::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readParcelable(SaveShareNavData::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            mutableListOf<SaveShareCarouselNavData>().apply {
                // This count was written just before the items, and zero gives an empty list.
                // Example: size 2 reads two complete item records back to back from the same
                // parcel position.
                val size = parcel.readInt()
                (0 until size).forEach { _ ->
                    SaveShareCarouselNavData.createFromParcel(parcel).let(::add)
                }
            }) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(uri, flags)
        writeInt(if (video) 1 else 0)
        // The caption must be non-null to match the !! on the read side.
        writeString(caption)
        writeInt(if (scheduled) 1 else 0)
        // The position is written as a plain int with no null flag, since it is non-nullable.
        writeInt(position)
        writeParcelable(lutBitmap, flags)
        if (lutIntensity == null) writeInt(0) else {
            writeInt(1)
            writeFloat(lutIntensity)
        }

        if (clarity == null) writeInt(0) else {
            writeInt(1)
            writeFloat(clarity)
        }
        if (contrast == null) writeInt(0) else {
            writeInt(1)
            writeFloat(contrast)
        }
        if (exposure == null) writeInt(0) else {
            writeInt(1)
            writeFloat(exposure)
        }
        if (saturation == null) writeInt(0) else {
            writeInt(1)
            writeFloat(saturation)
        }
        if (shadows == null) writeInt(0) else {
            writeInt(1)
            writeFloat(shadows)
        }
        if (temperature == null) writeInt(0) else {
            writeInt(1)
            writeFloat(temperature)
        }
        if (vibrance == null) writeInt(0) else {
            writeInt(1)
            writeFloat(vibrance)
        }
        // The items are written with writeToParcel rather than writeParcelable, so no class name
        // is stored. The reader must therefore know the item type and the count in advance.
        writeInt(carousel.size)
        carousel.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SaveShareNavData> {

        override fun createFromParcel(parcel: Parcel): SaveShareNavData {
            return SaveShareNavData(parcel)
        }

        override fun newArray(size: Int): Array<SaveShareNavData?> {
            return arrayOfNulls(size)
        }
    }

}
