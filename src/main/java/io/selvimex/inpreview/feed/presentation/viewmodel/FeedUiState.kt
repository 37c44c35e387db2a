package io.selvimex.inpreview.feed.presentation.viewmodel

import androidx.databinding.ObservableBoolean

/** Whether the account's feed is loading, and whether a pull-to-refresh is under way (its spinner shows). */
class FeedUiState {
    val profileLoading = Flag()
    val profileRefreshing = Flag()

    class Flag : ObservableBoolean() {
        fun update(value: Boolean) = set(value)
    }
}
