// Stands in for Facebook's ViewIndexingTrigger.OnShakeListener, the callback of the shake detector that app/util4/ShakeDetector copies.
package shake

fun interface ShakeListener {
    fun onShake()
}
