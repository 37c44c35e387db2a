package app.feed.filters

/**
 * The filters of the feed: they go to the selected item, or to every adjustable item when none is
 * selected.
 */
interface FeedFiltersInteractor {
    fun wholeFeed(): Boolean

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
