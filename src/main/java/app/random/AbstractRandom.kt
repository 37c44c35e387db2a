package app.random

import java.io.Serializable
import random.ThreadLocalRandomProvider

/**
 * Source of random ints.
 */
public abstract class AbstractRandom {


    /** Default instance, delegating to [platformRandom] */
    public companion object Default : AbstractRandom(), Serializable {
        /** Random source supplied by the platform */
        internal val platformRandom: AbstractRandom = ThreadLocalRandomProvider()

        /**
         * Both calls go to the platform source, which is chosen once when Default initialises.
         */
        override fun nextBits2(): Int = platformRandom.nextBits2()
        override fun nextBits(until: Int): Int = platformRandom.nextBits(until)

        @Suppress("unused")
        private fun writeReplace(): Any = SerializedForm

        /**
         * Serialized in place of Default; readResolve returns the singleton, so deserialising
         * never creates a second instance.
         */
        object SerializedForm : Serializable {
            private const val serialVersionUID: Long = 0L
            private fun readResolve(): Any = Default
        }
    }

    /** Returns random int */
    public abstract fun nextBits2(): Int

    /** Returns a random int from 0 until [until] */
    public abstract fun nextBits(until: Int): Int
}
