package app.settings

import android.annotation.SuppressLint
import android.content.res.Resources
import io.selvimex.inpreview.R

/**
 * The measures from the display and the app's dimensions: the sheet opens up to its top margin
 * and collapses to one row of the small picker.
 */
class MenuSettingsImpl(private val resources: Resources) : MenuSettings {

    var columns = 3
        private set

    override fun setColumnCount(columns: Int) {
        this.columns = columns
    }

    override fun screenHeight() = resources.displayMetrics.heightPixels.toFloat()

    override fun topInset() = systemDimension("status_bar_height")

    override fun bottomInset() = systemDimension("navigation_bar_height")

    override fun pickerHeight() =
        screenHeight() - resources.getDimension(R.dimen.picker_bottom_sheet_extended_margin_top)

    override fun collapsedHeight() = resources.getDimension(R.dimen.small_picker_item_size)

    override fun imageMarginStart() = 0f

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimension(name: String): Float {
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id != 0) resources.getDimension(id) else 0f
    }
}
