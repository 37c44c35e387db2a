/*
 * Holds the observable state that data binding reads for a picker sheet: alpha, scale and
 * visibility values, item lists, selection, a counter and the sheet's expansion flags. Most fields
 * are Observable wrappers that notify their own listeners when set. selectedIndex is a plain
 * property, so selection changes are published through selectedPosition or notifyChange.
 */
package app.picker3

import android.content.res.Resources
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import io.selvimex.inpreview.R

class PickerViewModel(resources: Resources) : BaseObservable() {

    val alpha = ObservableFloat(1F)

    val title = ObservableField<String>(resources.getString(R.string.all))

    /**
     * Starts at -1; writing it alone notifies no one.
     */
    var selectedIndex: Int = -1

    val visible = ObservableBoolean(true)

    val scale = ObservableFloat(1F)

    val labelRes = ObservableInt(R.string.add)

    val selected = ObservableBoolean(false)

    val enabled = ObservableBoolean(true)

    val itemSizeRes: Int = R.dimen.small_picker_item_size

    val iconScale = ObservableFloat(1F)

    val items = ObservableArrayList<Any>()

    val columns = ObservableInt(0)

    /**
     * Leaves selectedPosition at -1 and calls notifyChange, which alerts listeners on the view
     * model itself rather than those on its observable fields.
     */
    fun changeSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        selectedPosition.set(-1)
        notifyChange()
    }

    fun updateSelection(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        // Reset first so observers are notified even if the position is unchanged
        selectedPosition.set(-1)
        // With -1 as the argument this second set changes nothing, so only a move away from
        // another position notifies.
        selectedPosition.set(selectedIndex)
    }

    val selectedPosition = ObservableInt(-1)

    val dimAlpha = ObservableFloat(0.2F)

    val marginTopRes = ObservableInt(
        resources.getDimensionPixelSize(
            R.dimen.picker_bottom_sheet_extended_margin_top
        )
    )

    val entries = ObservableArrayList<Any>()



    val choices = ObservableArrayList<Any>()

    val expanded = ObservableBoolean(false)

    val counterValue = ObservableInt(-1)

    val showHeader = ObservableBoolean(true)

    val showFooter = ObservableBoolean(true)

    // The pickers sheet's state, as the feed screen's sheet callback reports it.
    val sheetHalfExpanded = ObservableBoolean(false)

    val sheetExpanded = ObservableBoolean(false)

    val sheetSettled = ObservableBoolean(true)

}
