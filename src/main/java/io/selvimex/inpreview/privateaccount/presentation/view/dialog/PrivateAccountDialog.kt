/*
 * Shows a bottom sheet bound to a dialog-scoped PrivateAccountViewModel. It wires the view model
 * and its handler into the inflated layout, and copies an optional root argument into
 * instagramEnabled.
 */
package io.selvimex.inpreview.privateaccount.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseBottomSheetDialog
import io.selvimex.inpreview.R
import io.selvimex.inpreview.databinding.DialogPrivateAccountBinding
import io.selvimex.inpreview.privateaccount.presentation.viewmodel.PrivateAccountViewModel

class PrivateAccountDialog : BaseBottomSheetDialog() {

    override val viewModel: PrivateAccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DialogPrivateAccountBinding.inflate(layoutInflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.handler = viewModel.handler

        // A non-null bundle always sets the flag, to false if root is absent; a null bundle leaves
        // it untouched.
        arguments?.getBoolean("root")?.let {
            viewModel.instagramEnabled = it
        }

        return binding.root
    }

    override fun getDialogTheme() = R.style.AppModalBottomSheetDialogTheme
}
