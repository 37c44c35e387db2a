/*
 * Exposes two independent boolean flags, enabled and selected, each with getter and setter.
 */
package app.flags

interface FlagStore {

    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)

    fun setSelected(selected: Boolean)

    fun isSelected(): Boolean

}
