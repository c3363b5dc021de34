/*
 * Turns each sensor event's three readings into a combined g-force and calls the listener's
 * onShake when it exceeds 2.3; ExceptionGuard can skip both callbacks for this object and receives
 * any throwable they raise.
 */
package app.util4

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

import shake.ShakeListener
import guard.ExceptionGuard

@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class ShakeDetector : SensorEventListener {
    /**
     * While this is null, events are ignored and no g-force is computed.
     */
    var shakeListener: ShakeListener? = null

    override fun onSensorChanged(event: SensorEvent) {
        if (ExceptionGuard.isObjectCrashing(this)) return
        try {
            shakeListener?.let {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]

                // Acceleration per axis in units of g
                val gX = (x / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (y / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (z / SensorManager.GRAVITY_EARTH).toDouble()

                // For example, readings of 15, 15 and 9.8 give a combined g-force of about 2.38,
                // so onShake is called.
                val gForce = Math.sqrt(gZ * gZ + (gY * gY + gX * gX))

                if (gForce > 2.3) {
                    it.onShake()
                }
            }
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(this, e)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (ExceptionGuard.isObjectCrashing(this)) return
        try {
        } catch (e: Throwable) {
            ExceptionGuard.handleThrowable(this, e)
        }
    }
}
