package subscriptions

import android.os.Parcel
import android.os.Parcelable

/**
 * What the subscriptions screen is opened with: shown as a modal, the page it starts on, the source
 * that opened it, whether it shows a back button, and the paywall it shows.
 */
data class SubscriptionsArgs(
    val isModal: Boolean = false,
    val index: Int = 1,
    val source: String,
    val showBackButton: Boolean = false,
    val paywallIndex: Int = 3,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isModal) 1 else 0)
        out.writeInt(index)
        out.writeString(source)
        out.writeInt(if (showBackButton) 1 else 0)
        out.writeInt(paywallIndex)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionsArgs> {
            override fun createFromParcel(parcel: Parcel) = SubscriptionsArgs(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString().orEmpty(),
                parcel.readInt() != 0,
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionsArgs>(size)
        }
    }
}
