package target

import feed.navigation.NavigationTarget

/**
 * Navigation target that opens the url given as its data, in the store app or the browser.
 */
class OpenUrlTarget : NavigationTarget {
    override val value: String
        get() = "more_apps_url"
}
