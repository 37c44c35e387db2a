package subscriptions

import android.os.Parcel
import android.os.Parcelable

/**
 * Arguments of the subscriptions screen: whether it can go back to the screen that opened it, its
 * look, the info page it starts on, the source that opened it, the paywall placement it shows and
 * whether the pay-up-front offer may follow when it is closed.
 */
data class SubscriptionsMainArgs(
    val canGoBack: Boolean,
    val isTransparent: Boolean,
    val feedId: Int,
    val source: String,
    val feed: String,
    val allowDismissal: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (canGoBack) 1 else 0)
        out.writeInt(if (isTransparent) 1 else 0)
        out.writeInt(feedId)
        out.writeString(source)
        out.writeString(feed)
        out.writeInt(if (allowDismissal) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubscriptionsMainArgs> {
            override fun createFromParcel(parcel: Parcel) = SubscriptionsMainArgs(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SubscriptionsMainArgs>(size)
        }
    }
}
