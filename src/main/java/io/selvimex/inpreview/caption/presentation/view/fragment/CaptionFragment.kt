/*
 * Builds the caption screen from a data binding wired to CaptionViewModel's form and back
 * navigation. When arguments are present, it passes the asset id to the interactor's
 * setCacheExpiry and then loads the caption into the form's title text on an IO coroutine.
 */
package io.selvimex.inpreview.caption.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import fragmentbinding.FragmentCaptionBinding
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.inpreview.caption.presentation.viewmodel.CaptionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.hilt.BaseHiltFragment

@AndroidEntryPoint
class CaptionFragment : BaseHiltFragment() {
    /**
     * A property named viewModel would compile to a getter getViewModel(), which would clash with
     * the overridden getViewModel() below. Renaming the JVM getter avoids that.
     */
    @get:JvmName("captionViewModel")
    private val viewModel: CaptionViewModel by viewModels()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentCaptionBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.form = viewModel.form
        binding.navigate = viewModel.backNavigation
        arguments?.let {
            // If the key is absent, getLong returns 0.
            val assetId = it.getLong("asset_id")
            val model = viewModel
            // This runs synchronously before the launch, so the expiry is set before loadCaption
            // runs.
            model.interactor.setCacheExpiry(assetId)
            model.viewModelScope.launch(Dispatchers.IO) {
                model.form.titleText.set(model.interactor.loadCaption())
            }
        }
        return binding.root
    }
}
