package cache

import app.filters2.Filter
import app.filters2.FiltersPack

/**
 * Keeps the filter packs once built, and the filters by key.
 */
interface FiltersCache {
    fun getFiltersMap(): Map<String, Filter>

    fun getFilterGroups(): List<FiltersPack>

    fun setFilterGroups(groups: List<FiltersPack>)
}
