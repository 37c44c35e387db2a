/*
 * Shows the Instagram login page in a fully expanded bottom sheet and reports its page loads and
 * navigations to InstagramLoginViewModel. The binding receives the view model's form and actions
 * plus a WebViewClient. When a page finishes loading, the form's loading flag is cleared. Each
 * navigation URL is passed to handleRedirect. A back argument, when present, sets the view model's
 * ready flag.
 */
package io.selvimex.login.presentation.instagramlogin.view.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.modules.login.databinding.DialogInstagramLoginBinding
import app.modules.login.presentation.instagramlogin.ui.base.BaseDialogFragment
import io.selvimex.login.presentation.instagramlogin.viewmodel.InstagramLoginViewModel

//view
class InstagramLoginDialog : BaseDialogFragment() {
    override val viewModel: InstagramLoginViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val binding = DialogInstagramLoginBinding.inflate(layoutInflater)
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            form = viewModel.form
            actions = viewModel.actions
            client = object : WebViewClient(){
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    viewModel.form.pageLoading.set(false)
                }

                // Only acts below Android N. From N on, the request overload below handles the
                // URL, and the version guards keep each navigation from being handled twice.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                        handleRedirect(url)
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        // A null request becomes the string "null", as does a null url in
                        // handleRedirect.
                        handleRedirect(request?.url.toString())
                    }
                    // The default result is false, so the WebView still loads the URL itself, and
                    // redirects are only observed here.
                    return super.shouldOverrideUrlLoading(view, request)
                }

                private fun handleRedirect(url: String?) {
                    viewModel.handleRedirect(url.toString())
                }
            }
        }
        (dialog as BottomSheetDialog).behavior.run {
            // Opens the sheet at full height while still letting the user drag it.
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = true
        }
        // getBoolean returns false for a missing key, so a bundle without "back" sets ready to
        // false. Only a null bundle leaves ready at its default of true.
        arguments?.getBoolean("back")?.let { back ->
            viewModel.ready = back
        }

        return binding.root
    }
}
