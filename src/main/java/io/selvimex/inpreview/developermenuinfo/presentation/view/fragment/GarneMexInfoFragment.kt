/*
 * Builds the view for a developer-menu info screen by inflating a data-binding layout, binding the
 * view model's form and back handler, then filling in one of four sections chosen by navigation
 * data in the fragment arguments. Both the title and the content go into the shared form object
 * the layout observes. Purchaser info runs in a coroutine on the view model's scope on the IO
 * dispatcher, while the other three sections set the subtitle synchronously from the interactor.
 */
package io.selvimex.inpreview.developermenuinfo.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import fragments.BaseFragment
import io.selvimex.inpreview.R
import devmenuinfo.FragmentGarneMexInfoBinding
import io.selvimex.inpreview.developermenuinfo.presentation.viewmodel.GarneMexInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import devmenu.nav.GarneMexInfoNavData
import devmenu.nav.GarneMexInfoType
import app.devmenu3.purchaserInfoCoroutine

class GarneMexInfoFragment : BaseFragment() {

  override val viewModel: GarneMexInfoViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return FragmentGarneMexInfoBinding.inflate(layoutInflater).apply {
      // Binding to the view's lifecycle rather than the fragment's stops observable updates once
      // the view is destroyed.
      lifecycleOwner = viewLifecycleOwner
      form = viewModel.form
      backHandler = viewModel.backHandler
      // Without these arguments, or with another key, neither title nor subtitle is set and the
      // screen shows whatever the form already holds.
      arguments?.getParcelable<GarneMexInfoNavData>("developer_menu_info_nav_data")?.let { navData ->
        val type = navData.type
        val infoForm = viewModel.form
        // Title of the selected section
        when (type) {
          GarneMexInfoType.PURCHASER_INFO ->
            infoForm.title.set(infoForm.resources.getString(R.string.purchaser_info))
          GarneMexInfoType.PURCHASE_PAYWALLS ->
            infoForm.title.set(infoForm.resources.getString(R.string.purchase_paywalls))
          GarneMexInfoType.PURCHASE_PRODUCTS ->
            infoForm.title.set(infoForm.resources.getString(R.string.purchase_products))
          GarneMexInfoType.REMOTE_CONFIG ->
            infoForm.title.set(infoForm.resources.getString(R.string.remote_config))
        }
        // Content of the selected section; purchaser info is loaded in the background
        when (type) {
          GarneMexInfoType.PURCHASER_INFO ->
            viewModel.viewModelScope.launch(Dispatchers.IO) {
              viewModel.purchaserInfoCoroutine()
            }
          GarneMexInfoType.PURCHASE_PAYWALLS ->
            infoForm.subtitle.set(viewModel.interactor.getPaywallSummary())
          GarneMexInfoType.PURCHASE_PRODUCTS ->
            infoForm.subtitle.set(viewModel.interactor.getProductSummary())
          GarneMexInfoType.REMOTE_CONFIG ->
            infoForm.subtitle.set(viewModel.interactor.getFooter())
        }
      }
    }.root
  }
}
