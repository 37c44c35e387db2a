/*
 * Shows the caption editor for one asset. The view binds the view model's form and back handler.
 * When arguments are present, it attaches the asset id to the interactor and then loads that
 * asset's caption on the IO dispatcher.
 */
package io.selvimex.caption.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.modules.caption.databinding.FragmentCaptionBinding
import app.modules.caption.presentation.view.base.BaseFragment
import io.selvimex.caption.presentation.viewmodel.CaptionViewModel
import io.selvimex.core.viewmodels.BaseViewModel
import io.selvimex.inpreview.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CaptionFragment : BaseFragment() {

    override val viewModel by viewModels<CaptionViewModel>()
    override fun createBaseViewModel(): BaseViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<FragmentCaptionBinding>(
            layoutInflater,
            R.layout.fragment_caption, null, false
        )
        // Bound observables update the view only while the fragment's view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.form = viewModel.form
        binding.backHandler = viewModel.backHandler
        arguments?.let {
            // The attach call comes before the load, so loadCaption knows which asset to read. If
            // the asset_id key is missing, getLong reads it as 0L.
            viewModel.interactor.attachAsset(it.getLong("asset_id"))
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.interactor.loadCaption() }
        }
        // The binding is inflated with no parent, so the fragment attaches the returned root
        // itself.
        return binding.root
    }
}
