/*
 * Pairs each asset source with a fixed integer, 0 and 1 in declaration order.
 */
package app.asset

enum class Source(val value: Int) {
    INSTAGRAM(0),
    GALLERY(1);

    companion object
}
