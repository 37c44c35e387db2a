/*
 * Handles the system boot-completed broadcast: after the base receiver's own onReceive handling,
 * it runs setupAlarmsCoroutine on a background IO coroutine.
 */
package io.selvimex.inpreview.boot.presentation.recivers

import android.content.Context
import android.content.Intent
import app.boot.BootInteractor
import app.boot2.BaseReceiver
import app.boot2.setupAlarmsCoroutine
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BootReceiver : BaseReceiver() {

    @Inject
    lateinit var bootHandler: BootInteractor

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // A null intent or any other action does nothing beyond the base handling.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED) {
            // Each broadcast creates a new scope that nothing keeps, so nothing cancels it, and
            // onReceive returns before the alarm setup finishes.
            CoroutineScope(Dispatchers.IO + Job()).launch(Dispatchers.IO) {
                setupAlarmsCoroutine()
            }
        }
    }
}
