/*
 * Implements MenuProvider with dimensions read from MenuSettings and labels read from Resources.
 * computeLayout turns the picker's vertical position into alpha and margin values. It uses a
 * top-range fraction while the picker is within the collapsed range and a bottom-range fraction
 * beyond it. buildMenuItems assembles a fixed-order list in which the collage and premium entries
 * are optional. setColumns only forwards the count to settings.
 */
package app.menu

import android.content.res.Resources
import app.prividor.params.PriviDorSlideParams
import app.math.toRoundedInt
import io.selvimex.inpreview.R
import app.category.CategoryItem
import app.category.ItemCategory
import app.settings.MenuSettings
import kotlin.math.abs

class ResourceMenuProvider(
        private val resources: Resources,
        private val settings: MenuSettings
) : MenuProvider {

    override fun setColumns(columns: Int) {
        settings.setColumnCount(columns)
    }

    override fun computeLayout(pageMargin: Float, pickerY: Float): PriviDorSlideParams {

        // This is the distance from pickerY to the collapsed position at screenHeight minus
        // bottomInset minus collapsedHeight. For example, with screen 2000, bottom inset 100 and
        // collapsed height 200, the collapsed y is 1700, so a pickerY of 1500 gives 200.
        val collapsedOffset =
            abs(pickerY - settings.screenHeight() + settings.bottomInset() + settings.collapsedHeight())

        // This is the travel between the collapsed and full picker heights, so a picker height of
        // 600 gives 400 in the example.
        val totalRatio = settings.pickerHeight() - settings.collapsedHeight()

        val slideOffsetTop = abs(collapsedOffset / totalRatio)

        val slideOffsetBottom =
            (pickerY - settings.topInset()) / (settings.screenHeight() - settings.pickerHeight() - settings.bottomInset())

        // In the example, 200 is at most 400, so slideOffsetTop is used, which is 200 / 400 = 0.5.
        val slideOffset = when {
            collapsedOffset <= totalRatio -> slideOffsetTop
            else -> slideOffsetBottom
        }

        val imageRatio =
            (pickerY - settings.topInset()) / (settings.screenHeight() - settings.collapsedHeight() - settings.topInset())

        // This is the margin span scaled by imageRatio and added to imageMarginStart, and it is
        // rounded to an Int only when the params are built.
        val sumA = settings.topInset() + (settings.pickerHeight() - settings.bottomInset())

        val imageMarginValue = settings.imageMarginStart() + (imageRatio * sumA)

        // The dark background stays at 0 inside the collapsed range and becomes 1 minus the bottom
        // fraction beyond it.
        val titleValue =
            if (collapsedOffset > totalRatio) {
                1.0f - slideOffsetBottom
            } else {
                0.0f
            }

        // bucketNameAlpha and addAlpha share slideOffsetTop, which is not clamped to 1.
        return PriviDorSlideParams(
                smallPickerAlpha = slideOffset,
                extendedPickerAlpha = pageMargin,
                bucketNameAlpha = slideOffsetTop,
                addAlpha = slideOffsetTop,
                darkBackgroundAlpha = titleValue,
                extendedPickerMarginTop = imageMarginValue.toRoundedInt()
        )
    }

    /**
     * The order is fixed as collage if enabled, reset, go premium if not premium, support, more
     * apps and settings. A premium user with collages disabled therefore gets four items.
     */
    override fun buildMenuItems(
            isPremium: Boolean,
            supportNotifCount: Int,
            collagesEnabled: Boolean
    ): List<CategoryItem> {
        val items = ArrayList<CategoryItem>()

        if (collagesEnabled) {
            val collagesItem = CategoryItem(
                    name = resources.getString(R.string.save_collage),
                    category = ItemCategory.SAVE_COLLAGE
            )

            items.add(collagesItem)
        }

        val resetItem = CategoryItem(
                name = resources.getString(R.string.revert_feed),
                category = ItemCategory.RESET_FEED
        )

        items.add(resetItem)

        if (!isPremium) {
            val goPremiumItem = CategoryItem(
                    name = resources.getString(R.string.go_premium),
                    category = ItemCategory.GO_PREMIUM
            )

            items.add(goPremiumItem)
        }

        // Only the support entry carries a notification count, and it is passed through unchanged.
        val supportItem =
            CategoryItem(
                    name = resources.getString(R.string.support),
                    category = ItemCategory.SUPPORT,
                    notificationCount = supportNotifCount
            )

        items.add(supportItem)

        val appsItem = CategoryItem(
                name = resources.getString(R.string.more_apps),
                category = ItemCategory.MORE_APPS
        )

        items.add(appsItem)

        val settingsItem = CategoryItem(
                name = resources.getString(R.string.settings),
                category = ItemCategory.SETTINGS
        )

        items.add(settingsItem)

        return items
    }

}
