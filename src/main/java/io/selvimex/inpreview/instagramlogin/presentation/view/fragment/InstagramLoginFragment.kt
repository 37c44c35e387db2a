/*
 * Shows a login page in a WebView and reports each URL it navigates to through onUrlChanged,
 * clearing the form's loading flag when a page finishes. The "back" and "root" arguments are
 * copied into the view model's isSubmitting and isRedirecting flags. If building the WebView
 * layout throws, the error is logged and an ImageActionsBinding layout is bound to the same form
 * and actions.
 */
package io.selvimex.inpreview.instagramlogin.presentation.view.fragment

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import basefragment.BaseFragment
import io.selvimex.android.core.viewmodels.BaseViewModel
import io.selvimex.inpreview.R
import io.selvimex.inpreview.instagramlogin.presentation.viewmodel.InstagramLoginViewModel
import logging.logError
import app.databinding2.ImageActionsBinding
import app.databinding2.WebViewBinding

class InstagramLoginFragment : BaseFragment() {

    private val viewModel: InstagramLoginViewModel by viewModels()

    override fun currentViewModel(): InstagramLoginViewModel {
        return viewModel
    }

    override fun baseViewModel(): BaseViewModel {
        return currentViewModel()
    }

    @Suppress("DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            val binding = WebViewBinding.inflate(layoutInflater)
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = currentViewModel().form
            binding.presenter = currentViewModel().actions
            binding.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    url: String?
                ): Boolean {

                    // SDK < Nougat = 24
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        // A null url reaches onUrlChanged as the string "null".
                        currentViewModel().onUrlChanged(url.toString())
                    }
                    // The default returns false, so the WebView still loads the URL itself, and
                    // this callback only observes it.
                    return super.shouldOverrideUrlLoading(view, url)
                }

                // From API 24 the WebView calls this overload, and its default delegates to the
                // String one, so the version guards keep a URL from being reported twice.
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // SDK > or = Nougat = 24
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        currentViewModel().onUrlChanged(request?.url.toString())
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Nothing here sets isLoading to true, and it is only cleared once a page
                    // finishes.
                    currentViewModel().form.isLoading.set(false)
                }
            }

            arguments?.let {
                // getBoolean returns false when the key is missing, and without arguments the flag
                // keeps its current value.
                currentViewModel().isSubmitting = it.getBoolean("back")
            }

            arguments?.let {
                currentViewModel().isRedirecting = it.getBoolean("root")
            }

            return binding.root
        } catch (e: Exception) {
            // Any exception while inflating or wiring the WebView layout lands here, so the
            // fallback layout is bound instead.
            e.logError(true)
            val binding = ImageActionsBinding.inflate(layoutInflater)
            binding.lifecycleOwner = viewLifecycleOwner
            binding.setViewModel(currentViewModel().form)
            binding.setPresenter(currentViewModel().actions)

            arguments?.let {
                currentViewModel().isSubmitting = it.getBoolean("back")
            }

            arguments?.let {
                currentViewModel().isRedirecting = it.getBoolean("root")
            }

            return binding.root
        }
    }
}
