/*
 * Carries one carousel item through a Parcel: its media URI, video flag, optional LUT bitmap and
 * intensity, and seven optional adjustment values. The secondary constructor reads the fields in
 * exactly the order writeToParcel writes them. Each nullable Float is stored as an int flag (0 for
 * null, 1 for present), followed by the float only when it is present. CREATOR rebuilds instances
 * from a parcel, and SaveShareNavData calls it directly to read its nested items.
 */
package app.share

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SaveShareCarouselNavData(

        val uri: Uri,
        val video: Boolean,
        val lutBitmap: Bitmap?,
        val lutIntensity: Float?,

        val clarity: Float?,
        val contrast: Float?,
        val exposure: Float?,
        val saturation: Float?,
        val shadows: Float?,
        val temperature: Float?,
        val vibrance: Float?

) : Parcelable {

    /**
     * Reads back what writeToParcel wrote, in the same order, so reading one value out of sequence
     * shifts every later value. The uri is asserted with !!, so a parcel holding a null URI throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(SaveShareCarouselNavData::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readParcelable(SaveShareCarouselNavData::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat(),
            if (parcel.readInt() == 0) null else parcel.readFloat()) {
    }

    /**
     * Example: with lutIntensity 0.5 and clarity null, this writes 1 then 0.5f, then a single 0
     * for clarity with no float. A null field takes one int and a set field takes two values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeParcelable(uri, flags)
        writeInt(if (video) 1 else 0)
        // A null bitmap is written as a null parcelable and comes back as null from
        // readParcelable.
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
    }

    /**
     * Returns 0, so no file descriptors or other special objects are reported for the written
     * data.
     */
    override fun describeContents() = 0

    /**
     * Must be named CREATOR so the Android framework finds the static field that Parcelable
     * requires when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SaveShareCarouselNavData> {

        override fun createFromParcel(parcel: Parcel): SaveShareCarouselNavData {
            return SaveShareCarouselNavData(parcel)
        }

        /**
         * Gives an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<SaveShareCarouselNavData?> {
            return arrayOfNulls(size)
        }
    }


}
