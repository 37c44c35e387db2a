/*
 * Shows a full-width, non-cancellable dialog for an Instagram error. The error type arrives as a
 * string argument and is turned into an InstagramErrorType. That type picks which string resources
 * the bound form shows for the message and the two buttons. Types other than the three handled
 * keep the form's existing values.
 */
package io.selvimex.instagramerror.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import io.selvimex.common.fullWidth
import io.selvimex.common.setTransparentBackground
import io.selvimex.inpreview.R
import io.selvimex.instagramerror.databinding.DialogInstagramErrorBinding
import io.selvimex.instagramerror.presentation.ui.base.BaseDialog
import io.selvimex.instagramerror.presentation.viewmodel.InstagramErrorViewModel
import io.selvimex.navigation.target.error.InstagramErrorType

class InstagramErrorDialog : BaseDialog<InstagramErrorViewModel>() {
    private val viewModel: InstagramErrorViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding = DialogInstagramErrorBinding.inflate(layoutInflater)

        with(dataBinding) {
            lifecycleOwner = viewLifecycleOwner
            form = provideViewModel().form
            handler = provideViewModel().handler
            // The argument must be an exact enum constant name, because valueOf throws
            // IllegalArgumentException on an unknown name. A missing argument skips the text
            // setup. For example, "BROWSER_NO_INTERNET" sets the try-again-or-skip message, with
            // login as the positive button and skip as the negative one.
            arguments?.getString("instagram_error_type")?.let {
                val errorType = InstagramErrorType.valueOf(it)
                with(provideViewModel()) {
                    when (errorType) {
                        // Both no-internet variants share one set of texts, with skip login as the
                        // positive button and retry as the negative one.
                        InstagramErrorType.CRDL_NO_INTERNET, InstagramErrorType.CRDL_BROWSER_NO_INTERNET -> {
                            form.primaryText.value =
                                R.string.to_proceed_please_try_again_or_choose_skip_login
                            form.positiveText.value = R.string.skip_login
                            form.negativeText.value = R.string.retry
                        }

                        InstagramErrorType.BROWSER_NO_INTERNET -> {
                            form.primaryText.value = R.string.to_proceed_please_try_again_or_choose_skip
                            form.positiveText.value = R.string.login
                            form.negativeText.value = R.string.skip
                        }

                        else -> {}
                    }
                }
            }
        }

        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.setTransparentBackground(android.R.color.transparent)
            it.fullWidth()
            // With setCancelable(false), back presses and touches outside the dialog do not
            // dismiss it.
            it.setCancelable(false)
        }
    }

    override fun provideViewModel(): InstagramErrorViewModel = viewModel
}
