/*
 * Accepts a nullable navigation controller and navigation events, and exposes a nullable flag.
 */
package app.settings

import feed.navigation.NavigateToEvent
import androidx.navigation.NavController

interface SettingsStore {

    fun setMode(mode: NavController?)

    fun setOption(event: NavigateToEvent)

    fun getFlag() : Boolean?

}
