// Stands in for androidx.activity's ActivityResultCallback as R8 merged it (the result typed Any?).
package app.results

interface ResultCallback {
    fun onResult(result: Any?)
}
