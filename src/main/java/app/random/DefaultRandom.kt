/*
 * Gives each thread its own java.util.Random, created on that thread's first use.
 */
package app.random

import java.util.Random

class DefaultRandom : BaseRandom() {
    val implStorage = object : ThreadLocal<Random>() { override fun initialValue() = Random() }

    override fun getRandom(): Random = implStorage.get() as Random
}
