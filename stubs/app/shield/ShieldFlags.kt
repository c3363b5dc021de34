// Stands in for the Facebook SDK's crash-shield switch (the SDK is a service not rebuilt here).
package app.shield

object ShieldFlags {
    @JvmField
    var enabled = false
}
