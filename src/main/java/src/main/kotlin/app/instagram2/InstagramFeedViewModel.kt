package app.instagram2

import android.content.res.Resources
import androidx.databinding.a_2
import androidx.databinding.n_2
import io.selvimex.inpreview.R

class InstagramFeedViewModel(
    resources: Resources
) : a_2() {
    val connected = n_2()
    val loading = n_2()
    val failed = n_2()
    /**
     * These strings are resolved once, at construction. A locale change needs a new instance.
     */
    val chooseOptionText: String = resources.getString(R.string.choose_option_to_connect_instagram_feed)
    val connectText: String = resources.getString(R.string.connect_your_instagram_feed)
    val accountState = n_2()
}
