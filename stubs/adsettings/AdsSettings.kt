// Stands in for the Mobile Ads SDK's internal settings singleton: its flag values, each at its default (the SDK is a service not rebuilt here).
package adsettings

import com.google.android.gms.internal.ads.AdFlags

class AdsSettings private constructor() {
    val flags = Flags()
    // The flag values by key and the experiment ids that app signals may report (none), as the signal factories read them.
    @JvmField val config = Config()
    @JvmField val sources = Sources()

    class Config {
        fun get(flag: com.google.android.gms.internal.ads.A7_2): Any = flag.defaultValue
    }

    class Sources {
        fun getSignalIds(): ArrayList<String> = ArrayList()
    }

    class Flags {
        fun getFlag(flag: AdFlags.Flag): Any = flag.defaultValue
    }

    companion object {
        @JvmField
        val settings = AdsSettings()

        @JvmField
        val instance = settings
    }
}
