/*
 * Declares a subclass of r with two separate instances held in its companion object.
 */
package app.json.adapters

import com.google.gson.internal.r

class SecondSingletonAdapter : r() {

    companion object {

        val INSTANCE = SecondSingletonAdapter()

        val ALTERNATE_INSTANCE = SecondSingletonAdapter()
    }
}
