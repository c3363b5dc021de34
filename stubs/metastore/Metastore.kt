// Stands in for Firebase Crashlytics' MetaDataStore (session files of user data, custom keys and rollouts), its entries and the user-data JSON; Crashlytics is not rebuilt.
package metastore

import org.json.JSONObject
import java.io.File
import java.nio.charset.Charset

class Dispatcher(val fileStore: FileStore) {
    /**
     * Writes nothing, unlike Crashlytics, which writes the session's keys or internal-keys file.
     */
    fun writeKeys(sessionId: String, keys: Map<String, String?>, internal: Boolean) {}

    fun writeEntries(sessionId: String, entries: List<MetadataEntry?>) {}

    companion object {
        @JvmField
        val CHARSET: Charset = Charsets.UTF_8
    }
}

class FileStore(val root: File) {
    fun sessionFile(sessionId: String, name: String) = File(File(root, sessionId), name)
}

class MetadataEntry

open class UserIdJson : JSONObject()
