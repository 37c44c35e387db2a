/*
 * Shows an error dialog whose layout, inflated through the ClickActions binding, gets
 * InstagramErrorViewModel as vm and that model's actions object for its click handlers.
 */
package io.selvimex.inpreview.instagramerror.presentation.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import basedialog.BaseDialogFragment
import errorbinding.ClickActions
import io.selvimex.inpreview.R
import io.selvimex.inpreview.instagramerror.presentation.viewmodel.InstagramErrorViewModel

class InstagramErrorDialog : BaseDialogFragment() {

    /**
     * Created lazily by viewModels(), so it is scoped to this fragment and survives configuration
     * changes.
     */
    private val viewModel: InstagramErrorViewModel by viewModels()

    override fun currentViewModel(): InstagramErrorViewModel {
        return viewModel
    }

    override fun themeResId(): Int = R.style.AppModalBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ClickActions = ClickActions.inflate(layoutInflater)
        // Binding updates follow the view lifecycle, so observable fields stop updating the view
        // once it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = currentViewModel()
        binding.actions = currentViewModel().actions
        return binding.root
    }
}
