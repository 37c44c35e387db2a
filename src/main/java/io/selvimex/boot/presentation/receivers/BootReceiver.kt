/*
 * Hands the device boot broadcast to the injected boot handler: after the base receiver's
 * onReceive runs, only ACTION_BOOT_COMPLETED starts a background coroutine.
 */
package io.selvimex.boot.presentation.receivers

import android.content.Context
import android.content.Intent
import app.modules.boot.domain.handler.BootHandler
import app.modules.boot.presentation.receiver.BaseReceiver
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BootReceiver : BaseReceiver() {

    @Inject
    lateinit var bootHandler: BootHandler

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // Null intents and every other action are ignored.
        if (intent != null && intent.action == Intent.ACTION_BOOT_COMPLETED) {
            // The handler runs on the IO dispatcher in a new scope, so onReceive returns without
            // waiting for it.
            CoroutineScope(Dispatchers.IO + Job()).launch(Dispatchers.IO) { bootHandler.onBootCompleted() }
        }
    }
}
