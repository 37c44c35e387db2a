/*
 * Inflates the settings layout and wires it to SettingsViewModel. The form supplies state, the
 * actions object supplies click lambdas, and four checked-change listeners handle the switches.
 * The fragment then returns the binding root as its view.
 */
package io.selvimex.settings.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.module.settings.databinding.FragmentSettingsBinding
import app.module.settings.presentation.view.fragment.BaseFragment
import io.selvimex.settings.presentation.viewmodel.SettingsViewModel

class SettingsFragment : BaseFragment() {
    override val viewModel by viewModels<SettingsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter, and
        // does not attach the view to container.
        val binding = FragmentSettingsBinding.inflate(layoutInflater)

        // Using viewLifecycleOwner lets bound observables update the layout only while this view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.form = viewModel.form
        binding.actions = viewModel.actions
        binding.premiumSwitchHandler = viewModel.premiumSwitchHandler
        binding.trackingSwitchHandler = viewModel.trackingSwitchHandler
        binding.showInstagramBadgeSwitchHandler = viewModel.showInstagramBadgeSwitchHandler
        binding.debugPremiumSwitchHandler = viewModel.debugPremiumSwitchHandler

        return binding.root
    }
}
