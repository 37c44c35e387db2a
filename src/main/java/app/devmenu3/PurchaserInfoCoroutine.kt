/*
 * Fetches text from the view model's interactor in the calling coroutine, then launches on the
 * main dispatcher to set it as the form subtitle.
 */
package app.devmenu3

import androidx.lifecycle.viewModelScope
import io.selvimex.inpreview.developermenuinfo.presentation.viewmodel.GarneMexInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun GarneMexInfoViewModel.purchaserInfoCoroutine() {
    val text = interactor.fetchText()
    viewModelScope.launch(Dispatchers.Main) {
        form.subtitle.set(text)
    }
}
