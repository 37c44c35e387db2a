/*
 * Holds the picker's placement and form. updateItems replaces the form's state list with the
 * buckets that BucketSource returns for the current placement.
 */
package io.selvimex.inpreview.garvevel.presentation.viewmodel

import ads.BucketSource
import app.feed5.FeedType
import app.viewmodel.ObservableViewModel
import io.selvimex.android.core.viewmodels.BaseViewModel
import javax.inject.Inject

class GarveVelViewModel @Inject constructor(
    val form: ObservableViewModel,
    val interactor: BucketSource
) : BaseViewModel() {

    var placement = FeedType.FEED

    fun updateItems() {
        form.state.apply {
            clear()
            addAll(interactor.getBuckets(placement))
        }
    }
}
