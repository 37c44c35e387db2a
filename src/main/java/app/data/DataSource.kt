/*
 * Contract for a named source with a suspending fetch that returns nothing.
 */
package app.data

interface DataSource {
    fun getName(): String
    suspend fun fetch()
}
