/*
 * Declares a subclass of r with a single instance held in its companion object.
 */
package app.json.adapters

import com.google.gson.internal.r

class FourthSingletonAdapter : r() {

    companion object {
        val INSTANCE = FourthSingletonAdapter()
    }
}
