// Stands in for Firebase Crashlytics' KeysMap as R8 merged it (keyValues), which TaskRunnable's kind 4 copies; Crashlytics is not rebuilt.
package storage

class KeyValueMap {
    val keyValues: MutableMap<String, String> = HashMap()
}
