/*
 * Suspending extension on BootReceiver that delegates alarm setup to its bootHandler.
 */
package app.boot2

import io.selvimex.inpreview.boot.presentation.recivers.BootReceiver

suspend fun BootReceiver.setupAlarmsCoroutine() {
    bootHandler.setupAssetsScheduleAlarms()
}
