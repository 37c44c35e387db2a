package app.feed.filters

/**
 * The filters of the feed: they go to the selected item, or to every adjustable item when none is
 * selected.
 */
interface FeedFiltersInteractor {
    fun wholeFeed(): Boolean

    // The developer menu's whole-feed switch: whether the named filter is the selected item's,
    // and the item position that the switch keeps (-1: none, the filters go to the whole feed).
    fun isFilterSelected(filterId: String): Boolean

    fun getScrollPosition(): Int

    fun setScrollPosition(position: Int)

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
