package io.selvimex.inpreview.nologin.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import fragments.BaseFragment
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.inpreview.databinding.FragmentNoLoginBinding
import io.selvimex.inpreview.nologin.presentation.viewmodel.NoLoginViewModel

class NoLoginFragment : BaseFragment() {

    override val viewModel: NoLoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNoLoginBinding.inflate(layoutInflater)

        // Ties the binding's observers to the view lifecycle, so updates stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner

        // Binds the form for reactive UI updates.
        binding.form = viewModel.form

        // Binds the callbacks for click events.
        binding.callbacks = viewModel.callbacks

        // Handle any arguments passed into the view
        arguments?.getBoolean("back")?.also {
            // getBoolean gives false for a missing key, so these assignments are skipped only when
            // arguments is null. A bundle without the key still sets false.
            viewModel.fromBack = it
        }

        arguments?.getBoolean("root")?.also {
            viewModel.isRoot = it
        }

        arguments?.getBoolean("show_back")?.also {
            viewModel.form.loading.set(it)
        }

        return binding.root
    }

    // Returns the current base view model for `BaseFragment`.
    override fun getBaseViewModel(): BaseViewModel = getNoLoginViewModel()

    // Typed view model for base fragment access.
    fun getNoLoginViewModel(): NoLoginViewModel = viewModel
}
