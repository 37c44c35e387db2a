/*
 * Serves the feed's filter screen. Packs and filter rows are read from the filter repository and
 * converted by the injected mappers. Selection, scroll position and adjustment changes all go
 * through the feed cache. items always returns a no-filter row, then the mapper's rows for the
 * packs' filters, then a banner row.
 */
package app.feed.filters

import app.filter.FilterItem
import app.filter.FilterKind
import app.filters.FiltersPackItem
import app.filters2.Filter
import app.filters2.FiltersPack
import app.filters3.FilterRepository
import app.mapping3.EntityMapper
import feed.cache.repository.FeedCacheRepository
import feed.state.ObservableState

class FeedFiltersInteractorImpl(
    private val subscriptionStateWatcher: ObservableState<Boolean>,
    private val toFilterPackItem: EntityMapper<FiltersPack, FiltersPackItem>,
    private val toFilterItem: EntityMapper<Filter, FilterItem>,
    private val feedCacheRepository: FeedCacheRepository,
    private val filtersRepository: FilterRepository,
) : FeedFiltersInteractor {

    override suspend fun packs(): List<FiltersPackItem> = toFilterPackItem.convertAll(filtersRepository.getFilterGroups())

    /**
     * The first row is marked selected only when selectedId is empty, so items("") selects the
     * no-filter row. selectedId also goes to the mapper with the current subscription value.
     */
    override suspend fun items(selectedId: String): List<FilterItem> {
        // flatMap keeps the repository's pack order, so rows follow pack order and then filter
        // order within a pack.
        val filters = filtersRepository.getFilterGroups().flatMap { it.filters }
        // No video url; the subscription state decides whether premium filters show as locked.
        return listOf(FilterItem(selected = selectedId.isEmpty())) +
            toFilterItem.convertAllWith3(filters, null, selectedId, subscriptionStateWatcher.value()) +
            FilterItem(type = FilterKind.FLTR_BANNER)
    }

    /** -1 is the cache's mark for "no single item selected". */
    override fun wholeFeed(): Boolean = feedCacheRepository.getItemCount() == -1

    /**
     * The id is never compared with the cache. Any non-empty id counts as selected while the cache
     * holds an index other than -1.
     */
    override fun isFilterSelected(filterId: String): Boolean =
        filterId.isNotEmpty() && feedCacheRepository.getSelectedIndex() != -1

    /**
     * Scroll position and selection share the cache's selected index, so setScrollPosition also
     * changes what isFilterSelected returns.
     */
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
