package state

import android.content.res.Resources
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

/**
 * The loading and feed-kind flags of a list screen, observed by its bindings.
 */
open class CategoryListModel(resources: Resources?) : BaseObservable() {
    val isLoading = ObservableBoolean()
    val isInstagramFeed = ObservableBoolean()
    val instagramLoading = ObservableBoolean()
    val instagramEmpty = ObservableBoolean()
    val hiddenCount = ObservableInt()
    val animate = ObservableBoolean()
    /** The loading flag as a plain value (the feed's tap dialog reads it). */
    val loadingState get() = LoadingState(isLoading.get())
    class LoadingState(val isLoading: Boolean)
}
