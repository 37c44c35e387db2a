/*
 * When the view model is created, it fills form.items with the current result of fetchBuckets and
 * then starts observeBuckets in viewModelScope.
 */
package io.selvimex.garvevel.presentation.viewmodel

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import app.modules.garvevel.domain.interactor.BucketInteractor
import app.modules.garvevel.presentation.view.form.BucketForm
import io.selvimex.core.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class GarveVelViewModel @ViewModelInject constructor(
    val form: BucketForm,
    val interactor: BucketInteractor
) : BaseViewModel() {

    init {
        form.items.clear()
        form.items.addAll(interactor.fetchBuckets())

        // observeBuckets keeps running until it returns or viewModelScope is cancelled.
        viewModelScope.launch { interactor.observeBuckets() }

    }
}
