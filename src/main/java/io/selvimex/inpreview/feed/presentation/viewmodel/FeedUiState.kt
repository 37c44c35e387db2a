package io.selvimex.inpreview.feed.presentation.viewmodel

import androidx.databinding.ObservableBoolean

/**
 * Whether the account's feed is loading, whether a pull-to-refresh is under way (its spinner shows), and edit mode:
 * the filter editor is open ([filterEditor]).
 */
class FeedUiState(filterEditor: ObservableBoolean = ObservableBoolean()) {
    val profileLoading = Flag()
    val profileRefreshing = Flag()
    val editMode = EditMode(filterEditor)

    class EditMode(private val filterEditor: ObservableBoolean) {
        val enabled get() = filterEditor.get()
    }

    class Flag : ObservableBoolean() {
        fun update(value: Boolean) = set(value)
    }
}
