package app.feed.filters

import feed.cache.repository.FeedCacheRepository

class FeedFiltersInteractorImpl(
    private val feedCacheRepository: FeedCacheRepository,
) : FeedFiltersInteractor {

    /** -1 is the cache's mark for "no single item selected". */
    override fun wholeFeed(): Boolean = feedCacheRepository.getItemCount() == -1

    override fun isFilterSelected(filterId: String): Boolean =
        filterId.isNotEmpty() && feedCacheRepository.getSelectedIndex() != -1

    override fun getScrollPosition(): Int = feedCacheRepository.getSelectedIndex()

    override fun setScrollPosition(position: Int) = feedCacheRepository.setSelectedIndex(position)

    override suspend fun adjustmentsChanged(
        id: String,
        lutIntensity: Float,
        clarity: Float,
        contrast: Float,
        exposure: Float,
        saturation: Float,
        shadows: Float,
        temperature: Float,
        vibrance: Float,
    ) = feedCacheRepository.adjustmentsChanged(
        id, lutIntensity, clarity, contrast, exposure, saturation, shadows, temperature, vibrance,
    )
}
