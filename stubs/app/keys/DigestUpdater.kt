// Stands in for Glide's Option.CacheKeyUpdater (hash an option's key and value into a cache key).
package app.keys

import java.security.MessageDigest

interface DigestUpdater {
    fun update(keyBytes: ByteArray, data: Any?, digest: MessageDigest)
}
