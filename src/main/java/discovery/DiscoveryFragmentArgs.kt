package discovery

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The hand-written form of the safe-args class Navigation generates for DiscoveryFragment's
 * arguments: whether the screen opens after a failed load.
 */
data class DiscoveryFragmentArgs(val isLoadFail: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscoveryFragmentArgs {
            // The class loader is set before anything is read, as generated safe-args code does.
            bundle.setClassLoader(DiscoveryFragmentArgs::class.java.classLoader)
            // A missing key gives false, the same as the constructor default.
            val isLoadFail = if (bundle.containsKey("isLoadFail")) bundle.getBoolean("isLoadFail") else false
            return DiscoveryFragmentArgs(isLoadFail)
        }
    }
}
