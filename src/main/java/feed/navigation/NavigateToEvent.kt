/*
 * Pairs a navigation target with an untyped payload for that target.
 */
package feed.navigation

data class NavigateToEvent(
    val target: NavigationTarget,
    val data: Any
)
