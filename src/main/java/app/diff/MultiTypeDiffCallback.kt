/*
 * Tells DiffUtil how two lists of one item kind differ, with the kind chosen by viewType.
 * areItemsTheSame matches identity keys, areContentsTheSame compares the fields each kind shows,
 * and the two size methods report the raw list sizes. Every lookup goes through getOrNull and safe
 * calls, so a missing position reads as null rather than throwing.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.filter.FilterItem
import app.daltetia.DalteTiaItem
import app.language.ChangeLanguageItem
import app.subscriptions.SubscriptionsMainItem

/**
 * viewType picks the element type of both lists: 0 ChangeLanguageItem, 1 FilterItem, 2
 * DalteTiaItem, any other value SubscriptionsMainItem. Both lists must hold only that type or
 * null, or the casts throw ClassCastException.
 */
class MultiTypeDiffCallback(val oldItems: List<Any?>, val newItems: List<Any?>, val viewType: Int) : DiffUtil.Callback() {

    /**
     * Identity is the id, or the uuid for kind 2. Two positions that both fall outside their lists
     * compare null == null and count as the same item; one missing item against an item with id 7
     * gives null == 7, which is false.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (viewType) {
            0 -> (oldItems.getOrNull(oldItemPosition) as ChangeLanguageItem?)?.id == (newItems.getOrNull(newItemPosition) as ChangeLanguageItem?)?.id
            1 -> (oldItems.getOrNull(oldItemPosition) as FilterItem?)?.id == (newItems.getOrNull(newItemPosition) as FilterItem?)?.id
            2 -> (oldItems.getOrNull(oldItemPosition) as DalteTiaItem?)?.uuid == (newItems.getOrNull(newItemPosition) as DalteTiaItem?)?.uuid
            else -> (oldItems.getOrNull(oldItemPosition) as SubscriptionsMainItem?)?.id == (newItems.getOrNull(newItemPosition) as SubscriptionsMainItem?)?.id
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. A false result marks the
     * row as changed, and any field not compared here can differ without a change being reported.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (viewType) {
            0 -> (oldItems.getOrNull(oldItemPosition) as ChangeLanguageItem?)?.name == (newItems.getOrNull(newItemPosition) as ChangeLanguageItem?)?.name
            // A FilterItem row counts as changed if any of seven fields differ, including
            // selected, so toggling only the selection is reported as a change for that row.
            1 -> (oldItems.getOrNull(oldItemPosition) as FilterItem?)?.name == (newItems.getOrNull(newItemPosition) as FilterItem?)?.name &&
                    (oldItems.getOrNull(oldItemPosition) as FilterItem?)?.premium == (newItems.getOrNull(newItemPosition) as FilterItem?)?.premium &&
                    (oldItems.getOrNull(oldItemPosition) as FilterItem?)?.bitmap == (newItems.getOrNull(newItemPosition) as FilterItem?)?.bitmap &&
                    (oldItems.getOrNull(oldItemPosition) as FilterItem?)?.packId == (newItems.getOrNull(newItemPosition) as FilterItem?)?.packId &&
                    (oldItems.getOrNull(oldItemPosition) as FilterItem?)?.type == (newItems.getOrNull(newItemPosition) as FilterItem?)?.type &&
                    (oldItems.getOrNull(oldItemPosition) as FilterItem?)?.uri == (newItems.getOrNull(newItemPosition) as FilterItem?)?.uri &&
                    (oldItems.getOrNull(oldItemPosition) as FilterItem?)?.selected == (newItems.getOrNull(newItemPosition) as FilterItem?)?.selected
            // DalteTiaItem content is its uri plus the three badge flags; the uuid is left to
            // areItemsTheSame.
            2 -> (oldItems.getOrNull(oldItemPosition) as DalteTiaItem?)?.uri == (newItems.getOrNull(newItemPosition) as DalteTiaItem?)?.uri &&
                    (oldItems.getOrNull(oldItemPosition) as DalteTiaItem?)?.instagramBadgeVisible == (newItems.getOrNull(newItemPosition) as DalteTiaItem?)?.instagramBadgeVisible &&
                    (oldItems.getOrNull(oldItemPosition) as DalteTiaItem?)?.carouselBadgeVisible == (newItems.getOrNull(newItemPosition) as DalteTiaItem?)?.carouselBadgeVisible &&
                    (oldItems.getOrNull(oldItemPosition) as DalteTiaItem?)?.videoBadgeVisible == (newItems.getOrNull(newItemPosition) as DalteTiaItem?)?.videoBadgeVisible
            else -> (oldItems.getOrNull(oldItemPosition) as SubscriptionsMainItem?)?.price == (newItems.getOrNull(newItemPosition) as SubscriptionsMainItem?)?.price &&
                    (oldItems.getOrNull(oldItemPosition) as SubscriptionsMainItem?)?.save == (newItems.getOrNull(newItemPosition) as SubscriptionsMainItem?)?.save &&
                    (oldItems.getOrNull(oldItemPosition) as SubscriptionsMainItem?)?.selected == (newItems.getOrNull(newItemPosition) as SubscriptionsMainItem?)?.selected &&
                    (oldItems.getOrNull(oldItemPosition) as SubscriptionsMainItem?)?.highlighted == (newItems.getOrNull(newItemPosition) as SubscriptionsMainItem?)?.highlighted &&
                    (oldItems.getOrNull(oldItemPosition) as SubscriptionsMainItem?)?.trial == (newItems.getOrNull(newItemPosition) as SubscriptionsMainItem?)?.trial &&
                    (oldItems.getOrNull(oldItemPosition) as SubscriptionsMainItem?)?.showTrial == (newItems.getOrNull(newItemPosition) as SubscriptionsMainItem?)?.showTrial &&
                    (oldItems.getOrNull(oldItemPosition) as SubscriptionsMainItem?)?.perMonth == (newItems.getOrNull(newItemPosition) as SubscriptionsMainItem?)?.perMonth
        }
    }

    /**
     * Every branch returns oldItems.size, so the result does not depend on viewType; the same
     * holds for getNewListSize.
     */
    override fun getOldListSize(): Int {
        return when (viewType) {
            0 -> oldItems.size
            1 -> oldItems.size
            2 -> oldItems.size
            else -> oldItems.size
        }
    }

    override fun getNewListSize(): Int {
        return when (viewType) {
            0 -> newItems.size
            1 -> newItems.size
            2 -> newItems.size
            else -> newItems.size
        }
    }
}
