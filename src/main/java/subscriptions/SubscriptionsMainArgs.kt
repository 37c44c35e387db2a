package subscriptions

import android.os.Parcel
import android.os.Parcelable

/**
 * Arguments of the subscriptions screen, the one form that every route to it passes: its look
 * (drawn over the opener), the info page it starts on, the source that opened it, whether it can
 * go back to the opener, the paywall placement it shows and whether the pay-up-front offer may
 * follow when it is closed.
 */
data class SubscriptionsMainArgs(
    val isTransparent: Boolean = false,
    val feedId: Int = 1,
    val source: String,
    val canGoBack: Boolean = false,
    val feed: String = "android.main.2",
    val allowDismissal: Boolean = true,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isTransparent) 1 else 0)
        out.writeInt(feedId)
        out.writeString(source)
        out.writeInt(if (canGoBack) 1 else 0)
        out.writeString(feed)
        out.writeInt(if (allowDismissal) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionsMainArgs> {
            override fun createFromParcel(parcel: Parcel) = SubscriptionsMainArgs(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString().orEmpty(),
                parcel.readInt() != 0,
                parcel.readString().orEmpty(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionsMainArgs>(size)
        }
    }
}
