package app.settings

import feed.navigation.NavigateToEvent
import modes.Mode

interface SettingsStore {

    fun setMode(mode: Mode)

    fun setOption(event: NavigateToEvent)

    /**
     * Nullable, so callers must handle a missing value.
     */
    fun getFlag() : Boolean?

}
