/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread gets its own generator and
 * threads do not share one.
 */
package random

import app.random.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : BaseRandom() {
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }
}
