/*
 * Exposes observable connection, loading, failure and account flags plus two resource-loaded
 * prompt strings for a data-bound Instagram feed layout.
 */
package app.instagram2

import android.content.res.Resources
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import io.selvimex.inpreview.R

class InstagramFeedViewModel(
    resources: Resources
) : BaseObservable() {
    /**
     * Each flag starts false, and nothing in this class changes it, so callers outside set them.
     */
    @JvmField
    val connected = ObservableBoolean()
    @JvmField
    val loading = ObservableBoolean()
    @JvmField
    val failed = ObservableBoolean()
    /**
     * These strings are resolved once, at construction. A locale change needs a new instance.
     */
    @JvmField
    val chooseOptionText: String = resources.getString(R.string.choose_option_to_connect_instagram_feed)
    @JvmField
    val connectText: String = resources.getString(R.string.connect_your_instagram_feed)
    @JvmField
    val accountState = ObservableBoolean()
}
