/*
 * Shows the help screen as a full-width dialog with a transparent window background, with its
 * layout bound to HelpViewModel's form and handler. onCreateView builds the binding, and onStart
 * styles the window after the base class has started the dialog.
 */
package io.selvimex.help.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import io.selvimex.common.fullWidth
import io.selvimex.common.setTransparentBackground
import io.selvimex.help.databinding.DialogHelpBinding
import io.selvimex.help.presentation.ui.base.BaseDialog
import io.selvimex.help.presentation.viewmodel.HelpViewModel

class HelpDialog : BaseDialog<HelpViewModel>() {
    private val viewModel: HelpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the view's lifecycle owner, so the form's bound values stop updating
        // the views once the view is destroyed.
        val dataBinding = DialogHelpBinding.inflate(layoutInflater)
        with(dataBinding) {
            lifecycleOwner = viewLifecycleOwner
            form = provideViewModel().form
            handler = provideViewModel().handler
        }
        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, which shows the dialog. dialog is null when the fragment
        // is not hosted as a dialog, and then both calls are skipped.
        dialog?.setTransparentBackground(
            android.R.color.transparent
        )
        dialog?.fullWidth()
    }

    override fun provideViewModel(): HelpViewModel = viewModel
}
