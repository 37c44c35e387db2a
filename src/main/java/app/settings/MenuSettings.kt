package app.settings

/**
 * The feed screen's measures that place the pickers' sheet and its menu, in pixels, and the
 * feed's column count.
 */
interface MenuSettings {
    fun setColumnCount(columns: Int)
    fun screenHeight(): Float
    fun topInset(): Float
    fun bottomInset(): Float
    fun pickerHeight(): Float
    fun collapsedHeight(): Float
    fun imageMarginStart(): Float
}
