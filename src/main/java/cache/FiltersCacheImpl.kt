package cache

import app.filters2.Filter
import app.filters2.FiltersPack

class FiltersCacheImpl : FiltersCache {

    @Volatile
    private var groups: List<FiltersPack> = emptyList()

    /**
     * Built from the groups; a later group wins on a repeated filter id.
     */
    @Volatile
    private var filters: Map<String, Filter> = emptyMap()

    override fun getFiltersMap(): Map<String, Filter> = filters

    override fun getFilterGroups(): List<FiltersPack> = groups

    override fun setFilterGroups(groups: List<FiltersPack>) {
        this.groups = groups.toList()
        filters = groups.flatMap { it.filters }.associateBy { it.id }
    }
}
