/*
 * Shows a dialog listing buckets. It binds the view model's form and an injected BucketAdapter. A
 * click on an item stores that bucket through the interactor and then navigates back, which closes
 * the dialog.
 */
package io.selvimex.garvevel.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.modules.garvevel.databinding.DialogGarveVelBinding
import app.modules.garvevel.presentation.view.adapter.BucketAdapter
import app.modules.garvevel.presentation.view.base.BaseDialog
import app.modules.base.navigation.NavigationTarget
import io.selvimex.garvevel.presentation.viewmodel.GarveVelViewModel
import io.selvimex.inpreview.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class GarveVelDialog : BaseDialog() {

    override val viewModel by viewModels<GarveVelViewModel>()

    @Inject
    lateinit var adapter: BucketAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<DialogGarveVelBinding>(
            layoutInflater,
            R.layout.dialog_bucket_picker,
            null,
            false
        )
        // The binding follows the form only while the dialog's view lifecycle is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.form = viewModel.form
        // Selecting a bucket stores it and closes the dialog
        adapter.onItemClick = { item ->
            viewModel.viewModelScope.launch {
                viewModel.interactor.selectBucket(item)
                // This call runs after selectBucket returns, in the same coroutine, so the dialog
                // closes only once the choice has been handed off.
                viewModel.navigate(NavigationTarget.BACK)
            }
        }
        binding.adapter = adapter
        return binding.root
    }
}
