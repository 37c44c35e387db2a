/*
 * Two display modes, each carrying an integer code in value.
 */
package app.layout

enum class DisplayMode(val value: Int) {
    BLOCK(0), SHOWCASE(1)
}
