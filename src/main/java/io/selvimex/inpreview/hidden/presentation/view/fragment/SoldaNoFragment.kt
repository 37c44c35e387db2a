/*
 * Builds the hidden photos list screen: the binding gets the view model's form, its action holder
 * and the injected adapter, whose click handler turns a tapped item into a DialogConfig passed to
 * setBehavior.
 */
package io.selvimex.inpreview.hidden.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.alert.DialogConfig
import fragments.BaseFragment
import app.gallery3.GalleryAdapter
import app.soldano.DalteTiaClickAction
import ui.binding2.PageListBinding
import io.selvimex.inpreview.hidden.presentation.viewmodel.SoldaNoViewModel
import javax.inject.Inject

class SoldaNoFragment : BaseFragment() {
  override val viewModel: SoldaNoViewModel by viewModels()

  @Inject
  lateinit var soldaNoAdapter: GalleryAdapter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = PageListBinding.inflate(layoutInflater)
    .also {
      it.lifecycleOwner = viewLifecycleOwner
      it.item = viewModel.item
      it.presenter = viewModel.presenter
      // Clicking a hidden photo asks whether it should be returned
      soldaNoAdapter.onItemClick = { item ->
        val model = viewModel
        model.setBehavior(
          DialogConfig(
            id = "return_photo_dialog_id",
            positiveListener = DalteTiaClickAction(model, item)
          )
        )
      }
      // Assigned after onItemClick, so the binding receives the adapter with its handler already
      // set.
      it.pageState = soldaNoAdapter
    }
    .root
}
