package device

/**
 * A UPnP device's description, as read from the XML at its location. Every field stays empty when
 * the description cannot be read.
 */
class DeviceInfo {
    /**
     * An empty string, not null, marks a field that was not read.
     */
    var deviceType: String = ""
    var friendlyName: String = ""
    var manufacturer: String = ""
    var manufacturerUrl: String = ""
    var modelDescription: String = ""
    var modelName: String = ""
    var modelNumber: String = ""
    var serialNumber: String = ""
    var udn: String = ""
}
