/*
 * Settings screen that inflates a data-binding layout and wires it to SettingsViewModel's form
 * state, action set and switch listeners; both view model getters hand the base fragment that same
 * instance.
 */
package io.selvimex.inpreview.settings.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.category.actions.FragmentSettingsBinding
import base.BaseFragment
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.inpreview.settings.presentation.viewmodel.SettingsViewModel

class SettingsFragment : BaseFragment() {

    /**
     * A property named viewModel gets the JVM getter getViewModel(), which would clash with the
     * override below; the rename avoids that.
     */
    @get:JvmName("settingsViewModel")
    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSettingsBinding.inflate(layoutInflater).apply {
            // Bound views follow the view's lifecycle rather than the fragment's.
            lifecycleOwner = viewLifecycleOwner
            themeItem = this@SettingsFragment.viewModel.form
            // The layout's viewModel variable receives the actions object; inside apply the bare
            // name means the binding's property, so the qualified this is needed.
            viewModel = this@SettingsFragment.viewModel.actions
            automaticListener = this@SettingsFragment.viewModel.onSwitchChanged
            liveGridListener = this@SettingsFragment.viewModel.onOptionChanged
            instagramListener = this@SettingsFragment.viewModel.onTapChanged
            setThemeSwitchListener(this@SettingsFragment.viewModel.onToggleChanged)
        }
        return binding.root
    }

    override fun getViewModel(): SettingsViewModel {
        return viewModel
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }
}
