package ui.viewstate

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.filter.FilterItem
import app.filters.FiltersPackItem

/**
 * Initial values differ from type defaults: loading starts true, progress at 100.0, and
 * selectedIndex, maxCount and minCount at -1 instead of 0.
 */
class ViewStateHolder : BaseObservable() {
    val isLoading = ObservableBoolean(true)
    val subtitle = ObservableField("")
    val progress = ObservableDouble(100.0)
    val amount = ObservableDouble()
    val price = ObservableDouble()
    val discount = ObservableDouble()
    val tax = ObservableDouble()
    val total = ObservableDouble()
    val offset = ObservableDouble()
    val limit = ObservableDouble()
    val enabled = ObservableBoolean()
    val message = ObservableField<String>()
    val items = ObservableArrayList<FiltersPackItem>()
    val selectedIndex = ObservableInt(-1)
    val options = ObservableArrayList<FilterItem>()
    val maxCount = ObservableInt(-1)
    val minCount = ObservableInt(-1)
    val visible = ObservableBoolean()
    // The filter lists' scroll target and the pack shown as selected (the chosen filter is
    // subtitle, its position minCount).
    val filtersScrollPosition = ObservableInt(-1)
    val selectionState = ObservableField("")
    val selectedPackIndex = ObservableInt(-1)
    // The feed screen's names for the chosen filter's id and position.
    val selectedFilterId get() = subtitle
    val selectedFilterPosition get() = minCount
    // An item's adjustments (Float) set into the fields above.
    fun ObservableDouble.set(value: Float) = set(value.toDouble())
}
