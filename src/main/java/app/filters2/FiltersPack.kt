package app.filters2

/**
 * A named group of filters, as FilterRepositoryImpl builds them.
 */
data class FiltersPack(
    val id: String,
    val name: String,
    val filters: List<Filter>
)
