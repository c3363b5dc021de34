// Stands in for Glide's package-private ResourceEncoderRegistry.Entry: the resource class it handles and its encoder.
package app.http

import com.bumptech.glide.load.ResourceEncoder

class AdapterEntry(
    @JvmField val type: Class<*>,
    @JvmField val adapter: ResourceEncoder<*>
)
