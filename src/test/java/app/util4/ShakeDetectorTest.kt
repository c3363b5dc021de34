/*
 * Feeds accelerometer events built by Robolectric straight into ShakeDetector.onSensorChanged and
 * counts listener calls. The tests check the shake threshold and what happens once a listener
 * throws.
 */
package app.util4

import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class ShakeDetectorTest {
    private fun event(x: Float, y: Float, z: Float) = SensorEventBuilder.newBuilder()
        .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        .setValues(floatArrayOf(x, y, z))
        .build()

    private val g = SensorManager.GRAVITY_EARTH

    @Test
    fun firesOnEveryEventAboveTwoPointThreeG() {
        var shakes = 0
        val detector = ShakeDetector().apply { shakeListener = shake.ShakeListener { shakes++ } }
        // Resting gravity, 1 g, and 2.2 g on one axis both stay under the threshold.
        detector.onSensorChanged(event(0f, 0f, g))
        detector.onSensorChanged(event(2.2f * g, 0f, 0f))
        assertEquals(0, shakes)
        detector.onSensorChanged(event(2.4f * g, 0f, 0f))
        // 2.4 g on one axis fires. So does a mixed vector: 1.5, 1.5 and 1 g give sqrt(5.5), about
        // 2.35 g, above 2.3 g, so axes are combined.
        detector.onSensorChanged(event(1.5f * g, 1.5f * g, 1.0f * g))
        assertEquals(2, shakes)
    }

    @Test
    fun aThrowingListenerIsCaughtAndLaterEventsAreIgnored() {
        var calls = 0
        val detector = ShakeDetector().apply {
            shakeListener = shake.ShakeListener { calls++; throw IllegalStateException("boom") }
        }
        detector.onSensorChanged(event(3f * g, 0f, 0f))
        detector.onSensorChanged(event(3f * g, 0f, 0f))
        // The exception is caught inside the detector, and the second strong event never reaches
        // the listener, so calls stays 1.
        assertEquals(1, calls)
    }
}
