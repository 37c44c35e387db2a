/*
 * Data-binding state holder whose observable text, visibility and integer flag fields each notify
 * bound views on their own when set, without calling the parent's notifyChange.
 */
package app.viewstate

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class ObservableStateBinding : BaseObservable() {
    val titleText = ObservableField<String>()
    val titleVisible: ObservableBoolean = ObservableBoolean()
    val subtitleText = ObservableField<String>()
    val messageText = ObservableField<String>()
    val hintText = ObservableField<String>()
    val enabledFlag: ObservableInt = ObservableInt()
    val errorText = ObservableField<String>()
    val progressVisible: ObservableBoolean = ObservableBoolean()
    val checkedFlag: ObservableInt = ObservableInt()
}
