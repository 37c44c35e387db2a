package app.accountpicker.form

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import app.accountpicker.AccountPickerItem

/**
 * The accounts the picker lists, the current one first, then the add item.
 */
class AccountPickerForm : BaseObservable() {
    val items = ObservableArrayList<AccountPickerItem>()
}
