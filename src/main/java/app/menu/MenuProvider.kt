/*
 * Contract for storing a column count, deriving slide parameters from a margin and picker
 * position, and building menu items from flags.
 */
package app.menu

import app.prividor.params.PriviDorSlideParams
import app.category.CategoryItem

interface MenuProvider {

    fun setColumns(columns: Int)

    fun computeLayout(pageMargin: Float, pickerY: Float): PriviDorSlideParams

    fun buildMenuItems(
            isPremium: Boolean,
            supportNotifCount: Int,
            collagesEnabled: Boolean
    ): List<CategoryItem>
}
