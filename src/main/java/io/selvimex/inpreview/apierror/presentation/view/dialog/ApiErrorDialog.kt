/*
 * Shows an API error in a dialog with the modal bottom-sheet theme, bound to a fragment-scoped
 * ApiErrorViewModel. Creating the view inflates the binding, wires the view model's actions into
 * the layout, and copies the "root" argument into instagramFlag.
 */
package io.selvimex.inpreview.apierror.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import base.BaseDialog
import databinding.DialogApiErrorBinding
import io.selvimex.inpreview.R
import io.selvimex.inpreview.apierror.presentation.viewmodel.ApiErrorViewModel

/**
 * Dialog shown when an API error occurs.
 */
class ApiErrorDialog : BaseDialog<ApiErrorViewModel>() {

    private val viewModel: ApiErrorViewModel by viewModels()

    override fun provideViewModel() = viewModel

    override fun getTheme() = R.style.AppModalBottomSheetDialogTheme

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = DialogApiErrorBinding.inflate(layoutInflater).apply {

        // Lets the binding observe data against the view's lifecycle, not the dialog's.
        lifecycleOwner = this@ApiErrorDialog.viewLifecycleOwner
        this@ApiErrorDialog.provideViewModel().run {
            bindViewModel()
            viewModel = actions
        }
        // Optional "root" flag passed in by the caller
        arguments?.getBoolean("root")?.let {
            this@ApiErrorDialog.provideViewModel().instagramFlag = it
        }
    }.root
}
