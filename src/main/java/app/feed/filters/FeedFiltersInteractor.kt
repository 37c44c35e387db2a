package app.feed.filters

import app.filter.FilterItem
import app.filters.FiltersPackItem

/**
 * The filters of the feed: they go to the selected item, or to every adjustable item when none is
 * selected.
 */
interface FeedFiltersInteractor {
    /** The filter packs of the filters repository, in its order. */
    suspend fun packs(): List<FiltersPackItem>

    /**
     * The filter list: the no-filter entry, every pack's filters (the one with [selectedId] marked,
     * premium ones locked while not subscribed), then the more-presets banner.
     */
    suspend fun items(selectedId: String): List<FilterItem>

    fun wholeFeed(): Boolean

    // The developer menu's whole-feed switch: whether the named filter is the selected item's,
    // and the item position that the switch keeps (-1: none, the filters go to the whole feed).
    fun isFilterSelected(filterId: String): Boolean

    fun getScrollPosition(): Int

    fun setScrollPosition(position: Int)

    fun selectPosition(position: Int) = setScrollPosition(position)

    @Suppress("LongParameterList")
    suspend fun adjustmentsChanged(
        id: String,
        lutIntensity: Float,
        clarity: Float,
        contrast: Float,
        exposure: Float,
        saturation: Float,
        shadows: Float,
        temperature: Float,
        vibrance: Float,
    )
}
