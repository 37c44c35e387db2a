/*
 * Wraps one GarneMexInfoType so it can travel in a Parcel. It writes only the enum constant's name
 * and rebuilds the value with valueOf. Equality, hash code and toString all depend on the type
 * alone.
 */
package devmenu.nav

import android.os.Parcel
import android.os.Parcelable

class GarneMexInfoNavData(val type: GarneMexInfoType) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal exactly when they hold the same type, which keeps this consistent
     * with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GarneMexInfoNavData) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "GarneMexInfoNavData(type=$type)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the constant's name is written, so createFromParcel must read back exactly one
        // string.
        out.writeString(type.name)
    }

    class Creator : Parcelable.Creator<GarneMexInfoNavData> {
        override fun createFromParcel(parcel: Parcel): GarneMexInfoNavData {
            // A null string fails at !!, and a name that matches no constant makes valueOf throw
            // IllegalArgumentException.
            return GarneMexInfoNavData(GarneMexInfoType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<GarneMexInfoNavData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GarneMexInfoNavData> = Creator()
    }
}
