/*
 * Keeps both flags only in memory, each false at start, with no thread synchronization.
 */
package app.flags

class FlagStoreImpl : FlagStore {

    private var enabled = false

    override fun isEnabled() = enabled

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    private var selected = false

    override fun isSelected() = selected

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }

}
