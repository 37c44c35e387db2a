package app.filters2

/**
 * One pack of LUT filters that the filter repository turns into a [FiltersPack].
 */
interface FilterPack {
    fun getFilters(): List<Filter>
}
