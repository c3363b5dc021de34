/*
 * Parses a sample remote ads JSON with Gson into AdsHomeConfig and checks that the nested flag and
 * the ad unit list reach their fields.
 */
package com.bridaren.casttotv.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class AdsConfigJsonTest {
    @Test
    fun remoteJsonFillsTheSlots() {
        val config = Gson().fromJson(
            """{"enable":true,"native_cast":{"enable":false},"native_cast_item":{"enable":true},
               "list_ads":[{"enable_ad":true,"adunit":"unit-1"}]}""",
            AdsHomeConfig::class.java,
        )
        assertFalse(config.nativeCast.enable)
        assertEquals(listOf(AdUnit(true, "unit-1")), config.listAds)
    }
}
