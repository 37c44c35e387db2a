package io.selvimex.inpreview.authtype.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.accountpicker.databinding.FragmentAuthTypeBinding
import io.selvimex.inpreview.R
import io.selvimex.inpreview.authtype.presentation.viewmodel.AuthTypeViewModel
import app.feed.observers.BaseFragment

class AuthTypeFragment : BaseFragment() {

    private val viewModel by viewModels<AuthTypeViewModel>()

    override fun getBaseViewModel(): AuthTypeViewModel {
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentAuthTypeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_auth_type, null, false)
        // Binding updates follow the view's lifecycle, so they stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewState = viewModel.form
        binding.presenter = viewModel.actions
        // A missing key reads as false, so any arguments bundle overwrites back and the account
        // state; only a null bundle leaves them unchanged.
        arguments?.getBoolean("back")?.let {
            viewModel.back = it
            viewModel.form.accountState.set(it)
        }
        arguments?.getBoolean("root")?.let {
            viewModel.root = it
        }
        return binding.root
    }

}
