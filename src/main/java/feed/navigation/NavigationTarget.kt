package feed.navigation

/**
 * A place the app can navigate to, named by its value (ScreenRoute's constants).
 */
interface NavigationTarget {
    val value: String
}
