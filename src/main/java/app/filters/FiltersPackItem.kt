/*
 * Immutable value holding one filter pack's id, name and selected flag.
 */
package app.filters

data class FiltersPackItem(
    val id: String,
    val name: String,
    val selected: Boolean,
)
