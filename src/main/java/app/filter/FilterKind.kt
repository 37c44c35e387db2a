package app.filter

/**
 * The kind of an entry in the filter list; value is the adapter's view type.
 */
enum class FilterKind(val value: Int) {
    NO_FILTER(0),
    FILTER(1),
    FLTR_BANNER(2),
}
