/*
 * Shows a list through the injected SoldaNoAdapter, with the layout bound to SoldaNoViewModel's
 * form and handler. Tapping an item does not act on it here. Instead it posts a DialogBehavior to
 * the view model that asks for the return-photo dialog. That behavior carries a
 * ReturnPhotoCallback holding the view model and the tapped item, so the dialog's outcome is
 * applied to that item.
 */
package io.selvimex.hidden.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import io.selvimex.common.presentation.behavior.dialog.DialogBehavior
import io.selvimex.core.viewmodels.BaseViewModel
import io.selvimex.hidden.databinding.FragmentSoldaNoBinding
import io.selvimex.hidden.presentation.actions.ReturnPhotoCallback
import io.selvimex.hidden.presentation.ui.adapter.SoldaNoAdapter
import io.selvimex.hidden.presentation.ui.base.BaseFragment
import io.selvimex.hidden.presentation.viewmodel.SoldaNoViewModel
import javax.inject.Inject

class SoldaNoFragment : BaseFragment<SoldaNoViewModel>() {
    /**
     * This hands the base class the same view model instance that provideViewModel returns.
     */
    override fun provideBaseViewModel(): BaseViewModel = provideViewModel()

    @Inject
    lateinit var soldaNoAdapter: SoldaNoAdapter

    private val viewModel: SoldaNoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBinding: FragmentSoldaNoBinding =
            FragmentSoldaNoBinding.inflate(layoutInflater)
        with(dataBinding) {
            lifecycleOwner = viewLifecycleOwner
            form = provideViewModel().form
            handler = provideViewModel().handler
            // The adapter is injected rather than created with the view, so every onCreateView
            // replaces its listener. Each tap builds a new callback that holds the tapped item.
            soldaNoAdapter.itemClickListener = {
                provideViewModel().postBehavior(
                    DialogBehavior(
                        dialogId = "return_photo_dialog_id", callback = ReturnPhotoCallback(
                            viewModel = provideViewModel(), item = it
                        )
                    )
                )
            }
            adapter = soldaNoAdapter
        }
        return dataBinding.root
    }

    override fun provideViewModel(): SoldaNoViewModel = viewModel
}
