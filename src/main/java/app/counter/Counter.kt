/*
 * Contract for reading and replacing a single long counter value.
 */
package app.counter

interface Counter {
    fun getCount(): Long
    fun setCount(count: Long)
}
