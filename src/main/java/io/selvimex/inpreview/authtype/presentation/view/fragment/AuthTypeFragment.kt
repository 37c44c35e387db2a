/*
 * Inflates the auth-type layout, binds the view model's form and click actions to it, and copies
 * the "back" and "root" arguments into the view model.
 */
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
import app.base.ui.BaseViewModelFragment

class AuthTypeFragment : BaseViewModelFragment() {

    private val lazyViewModel by viewModels<AuthTypeViewModel>()

    override fun getViewModel(): AuthTypeViewModel {
        return lazyViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentAuthTypeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_auth_type, null, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewState = lazyViewModel.form
        binding.presenter = lazyViewModel.actions
        // Bundle.getBoolean returns false for a missing key, so whenever arguments exist, both
        // back and accountState get set, to false if "back" was never passed.
        arguments?.getBoolean("back")?.let {
            lazyViewModel.back = it
            lazyViewModel.form.accountState.set(it)
        }
        // The continue and login clicks read root, so it has to be set before any click.
        arguments?.getBoolean("root")?.let {
            lazyViewModel.root = it
        }
        return binding.root
    }

}
