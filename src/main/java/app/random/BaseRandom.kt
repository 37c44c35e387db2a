package app.random

import java.util.Random

/** Delegates to the [Random] returned by [getRandom] */
public abstract class BaseRandom : AbstractRandom() {

    abstract fun getRandom(): Random

    final override fun nextBits2(): Int = getRandom().nextInt()

    /**
     * Throws IllegalArgumentException when until is zero or negative, as Random.nextInt does.
     */
    final override fun nextBits(until: Int): Int {
        return getRandom().nextInt(until)
    }
}
