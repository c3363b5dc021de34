// Stands in for the Mobile Ads SDK's internal settings singleton: its flag values, each at its default (the SDK is a service not rebuilt here).
package adsettings

import com.google.android.gms.internal.ads.AdFlags

class AdsSettings private constructor() {
    val flags = Flags()

    class Flags {
        fun getFlag(flag: AdFlags.Flag): Any = flag.defaultValue
    }

    companion object {
        @JvmField
        val settings = AdsSettings()
    }
}
