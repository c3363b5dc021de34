package os.version

import android.os.Build
import java.util.Locale
import android.os.ext.SdkExtensions

/**
 * Exposes version checks that also accept preview builds whose codename is at or past the named
 * release, one API level below that release.
 */
object VersionCompat {
    
    init {
        // Extension versions are only read on API level 30 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(30)
            SdkExtensions.getExtensionVersion(31)
            SdkExtensions.getExtensionVersion(33)
            // The extension versions are read here for API levels 30, 31 and 33, plus the value
            // 1000000, and none of the results is kept.
            SdkExtensions.getExtensionVersion(1000000)
        }
    }
    
    /**
     * Check if the current Android version is at least API level 31, or an "S"
     * preview build running on API level 30.
     */
    val isAtLeastS: Boolean
        get() = Build.VERSION.SDK_INT >= 31 || 
                (Build.VERSION.SDK_INT >= 30 && isCodenameAtLeast("S", Build.VERSION.CODENAME))
    
    /**
     * Check if the current Android version is at least API level 35, or a
     * "VanillaIceCream" preview build running on API level 34.
     */
    val isAtLeastVanillaIceCream: Boolean
        get() = Build.VERSION.SDK_INT >= 35 || 
                (Build.VERSION.SDK_INT >= 34 && isCodenameAtLeast("VanillaIceCream", Build.VERSION.CODENAME))
    
    /**
     * Check if a codename indicates a similar or later version.
     */
    fun isCodenameAtLeast(codename: String, buildCodename: String): Boolean {
        // A device with release build type will never be a preview device.
        if ("REL" == buildCodename) {
            // On a release build the codename is "REL", so a preview check must fail here and the
            // numeric SDK_INT test decides on its own.
            return false
        }
        
        // Preview codenames are compared alphabetically, ignoring case.
        val buildCodeUpper = buildCodename.uppercase(Locale.ROOT)
        val codenameUpper = codename.uppercase(Locale.ROOT)
        // This is a plain string comparison, so "TIRAMISU" >= "S" is true and "R" >= "S" is false.
        // Case is ignored because both sides are uppercased with Locale.ROOT.
        return buildCodeUpper >= codenameUpper
    }
}
