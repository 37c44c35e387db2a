package hiddenform

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import app.daltetia.DalteTiaItem

/**
 * The hidden photos that the screen lists.
 */
class HiddenPhotosForm : BaseObservable() {
    val photos = ObservableArrayList<DalteTiaItem>()
}
