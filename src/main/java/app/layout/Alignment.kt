/*
 * Two alignment options, each carrying an integer code in value.
 */
package app.layout

enum class Alignment(val value: Int) {
    START(0), CENTER(1)
}
