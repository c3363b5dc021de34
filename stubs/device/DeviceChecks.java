package device;

/** Stands in for an obfuscated Facebook SDK check that the device supports its tracking (the SDK is a service not rebuilt here): it does not. */
public final class DeviceChecks {
    public static boolean isSupported() {
        return false;
    }
}
