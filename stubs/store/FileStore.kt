// Stands in for AndroidX DataStore's internal SingleProcessDataStore: its file, its state flow (updated by compare-and-set) and the process-wide set of files in use.
package store

import java.io.File

open class FileStore(private val file: File) {
    @JvmField
    val state = StateHolder()

    fun storeFile(): File = file

    class StateHolder {
        @Volatile
        var value: Any? = null

        /** Sets newState when the current value is expectedState (null meaning "any"); returns whether it did. */
        @Synchronized
        fun updateState(expectedState: Any?, newState: Any): Boolean {
            // A null expectedState always matches here, unlike MutableStateFlow.compareAndSet,
            // which needs an equal value.
            if (expectedState != null && expectedState != value) return false
            value = newState
            return true
        }
    }

    companion object {
        @JvmField
        val activeFiles: MutableSet<String> = LinkedHashSet()
        @JvmField
        val activeFilesLock = Any()
    }
}
