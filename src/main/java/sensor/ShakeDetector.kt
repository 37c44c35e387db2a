/*
 * Listens to sensor events and calls the registered ShakeCallback when the combined acceleration
 * exceeds 2.3 g. With no callback set, events are ignored. Both listener methods return early
 * while CrashReporter reports a crash for this object, and they hand any thrown error to
 * CrashReporter.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.crash.CrashReporter

class ShakeDetector: SensorEventListener{
    var callback: ShakeCallback? = null

    companion object {
        private const val SETTING_SENSITIVITY = 2.3        // Gs
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashReporter.isCrashing(this)) {
            return
        }
        try {
            callback?.let {
                // Force is the vector length of the three axes, each divided by standard gravity.
                // At rest, (0, 0, 9.81) gives 1.0. A reading of (20, 10, 9.81) gives about 2.49
                // and fires onShake.
                val force = Math.sqrt(
                        (event.values[0] / SensorManager.GRAVITY_EARTH).toDouble() * (event.values[0] / SensorManager.GRAVITY_EARTH) +
                        (event.values[1] / SensorManager.GRAVITY_EARTH).toDouble() * (event.values[1] / SensorManager.GRAVITY_EARTH) +
                        (event.values[2] / SensorManager.GRAVITY_EARTH).toDouble() * (event.values[2] / SensorManager.GRAVITY_EARTH)
                )

                if (force > SETTING_SENSITIVITY) {
                    it.onShake()
                }
            }
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(e, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashReporter.isCrashing(this)) {
            return
        }
        try {
            // ignoring
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(e, this)
        }
    }

    interface ShakeCallback {
        fun onShake()
    }
}
