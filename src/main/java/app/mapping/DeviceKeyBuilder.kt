package app.mapping

/**
 * Builds the key a TV is saved under from its UPnP UDN: the UDN without its "uuid:" prefix.
 */
object DeviceKeyBuilder {
    /**
     * For example, "uuid:1234-ab" gives "1234-ab"; a string without the prefix is returned
     * unchanged.
     */
    fun build(uuid: String): String = uuid.substringAfter("uuid:")
}
