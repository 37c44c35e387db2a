/*
 * Tracks whether data is absent, being fetched, or already available.
 */
package app.purchase

enum class LoadState {
    EMPTY, LOADING, LOADED
}
