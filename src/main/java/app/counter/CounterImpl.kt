/*
 * Keeps the count in a TimestampHolder's timestamp property, so getCount and setCount read and
 * write that field directly.
 */
package app.counter

import app.timestamp.TimestampHolder

class CounterImpl(val store: TimestampHolder) : Counter {
    override fun getCount(): Long {
        return store.timestamp
    }

    override fun setCount(count: Long) {
        store.timestamp = count
    }
}
