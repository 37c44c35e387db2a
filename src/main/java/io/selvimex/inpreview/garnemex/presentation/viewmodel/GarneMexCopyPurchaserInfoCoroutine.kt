/*
 * Calling invoke clears the cache of the given view model's interactor.
 */
package io.selvimex.inpreview.garnemex.presentation.viewmodel

class GarneMexCopyPurchaserInfoCoroutine(private val viewModel: GarneMexViewModel) {

  suspend fun invoke() {
    viewModel.interactor.clearCache()
  }


}
