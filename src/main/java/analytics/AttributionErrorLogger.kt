/*
 * Logs Selnodex attribution errors through the app logger. A single shared instance is passed as
 * the completion callback, and a null error logs nothing.
 */
package analytics

import com.selnodex.errors.SelnodexError
import logging.Logging

class AttributionErrorLogger : Function1<SelnodexError?, Unit> {
    companion object {
        val instance = AttributionErrorLogger()
    }

    override fun invoke(error: SelnodexError?) {
        if (error != null) {
            Logging.tag("Analytics")
            Logging.error("Selnodex update attribution error " + error.message)
        }
    }
}
