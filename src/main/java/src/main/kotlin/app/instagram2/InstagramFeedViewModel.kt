package app.instagram2

import android.content.res.Resources
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import io.selvimex.inpreview.R

class InstagramFeedViewModel(
    resources: Resources
) : BaseObservable() {
    val connected = ObservableBoolean()
    val loading = ObservableBoolean()
    val failed = ObservableBoolean()
    /**
     * These strings are resolved once, at construction. A locale change needs a new instance.
     */
    val chooseOptionText: String = resources.getString(R.string.choose_option_to_connect_instagram_feed)
    val connectText: String = resources.getString(R.string.connect_your_instagram_feed)
    val accountState = ObservableBoolean()
}
