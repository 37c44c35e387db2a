/*
 * Declares a subclass of r with two separate instances held in its companion object.
 */
package app.json.adapters

import com.google.gson.internal.r

class ThirdSingletonAdapter : r() {

    companion object {

        val INSTANCE = ThirdSingletonAdapter()

        val ALTERNATE_INSTANCE = ThirdSingletonAdapter()
    }
}
