// Stands in for Glide's pooled model key (R8-shrunk): a reusable key of model and size.
package keypool

class PooledKey {
    @JvmField var model: Any? = null
    @JvmField var size: Any? = null
}
