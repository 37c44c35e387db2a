/*
 * Immutable item whose equality covers id, name, size and selection.
 */
package garvevel

data class GarveVelItem (
    val id: Long,
    val name: String,
    val size: String,
    val selected: Boolean
)
