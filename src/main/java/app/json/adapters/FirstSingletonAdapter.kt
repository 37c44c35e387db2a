/*
 * Declares a subclass of r with two separate instances held in its companion object.
 */
package app.json.adapters

import com.google.gson.internal.r

class FirstSingletonAdapter : r() {

    companion object {

        val INSTANCE = FirstSingletonAdapter()

        val ALTERNATE_INSTANCE = FirstSingletonAdapter()
    }
}
