/*
 * Rounds to the nearest Int with ties upward (2.5f→3, -2.5f→-2); NaN throws.
 */
package app.math

import kotlin.math.roundToInt

fun Float.toRoundedInt(): Int = roundToInt()
