/*
 * Binds the login screen's form and actions to LoginViewModel. It also copies the optional debug
 * argument into the view model and starts observing login state.
 */
package io.selvimex.login.presentation.login.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.modules.login.databinding.FragmentLoginBinding
import app.modules.login.presentation.login.ui.base.BaseLoginFragment
import io.selvimex.core.viewmodels.BaseViewModel
import io.selvimex.login.presentation.login.viewmodel.LoginViewModel
import kotlinx.coroutines.launch

//view
class LoginFragment : BaseLoginFragment(){

    override val viewModel: LoginViewModel by viewModels()
    /**
     * Hands the same LoginViewModel to the base fragment through its BaseViewModel type.
     */
    override val baseViewModel: BaseViewModel
        get() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val binding = FragmentLoginBinding.inflate(layoutInflater)
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            form = viewModel.form
            actions = viewModel.actions
        }
        // A bundle without "debug" yields false, since getBoolean defaults to false. A null bundle
        // leaves debug unchanged.
        arguments?.getBoolean("debug")?.let { debug ->
            viewModel.debug = debug
        }
        // Runs in the view model's scope, so it is cancelled when the view model is cleared, not
        // when this view is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.observeLoginState()
        }
        return binding.root
    }
}
