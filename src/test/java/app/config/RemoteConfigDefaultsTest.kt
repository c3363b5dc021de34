/*
 * Pins the default of each remote-config entry the app falls back to. Boolean flags are compared
 * in one list of key-to-default pairs, so a renamed key or a flipped default shows up in a single
 * diff. JSON defaults are parsed with Gson and checked field by field. The N015 default must equal
 * the text of AdsConfig.DEFAULT.
 */
package app.config

import com.bridaren.casttotv.model.AdsConfig
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

class RemoteConfigDefaultsTest {
    @Test
    fun flagsAndTextsFallBackToTheirDefaults() {
        val flags = listOf(
            AdsEnableConfig.ADS_ENABLE, MetaCtrLowConfig.META_CTR_LOW, AdPlacementA001.INSTANCE,
            AdPlacementB001.INSTANCE, AdPlacementB002.INSTANCE, AdPlacementI001.INSTANCE, AdPlacementI002.INSTANCE,
            AdPlacementI003.INSTANCE, AdPlacementI004.INSTANCE, NativeAdPlacementN001.INSTANCE,
            NativeAdPlacementN002.INSTANCE, NativeAdPlacementN013.INSTANCE,
        )
        // Order matters: the pairs must line up with the flags list above, entry for entry.
        assertEquals(
            listOf("ad_enable" to true, "meta_ctr_low" to true, "A001" to true, "B001" to true, "B002" to false,
                "I001" to true, "I002" to false, "I003" to true, "I004" to false, "N001" to true, "N002" to false,
                "N013" to true),
            flags.map { it.key to it.defValue },
        )
        // The splash default is JSON text, and only its timeout and type are checked.
        val splash = JsonParser.parseString(AdsSplashConfig.ADS_SPLASH.value).asJsonObject
        assertEquals(5, splash["timeout"].asInt)
        assertEquals("native_splash", splash["type"].asString)
        val rating = JsonParser.parseString(RateConfig.RATING_CONFIG.value).asJsonObject
        // The rating default is JSON whose session list is kept as one comma-separated string.
        assertEquals("1,3,5,7", rating["save_picture_rating_session"].asString)
        assertEquals("3,8,13,18,23", TimeReminderConfig.TIME_NOTI_REMINDER.value)
        assertEquals("off_pop_up_update", InAppUpdateConfig.IN_APP_UPDATE.value)
        // This default is the Long 3L, not an Int.
        assertEquals("update_app_times" to 3L, UpdateTimesConfig.UPDATE_APP_TIMES.let { it.key to it.defValue })
        assertEquals(AdsConfig.DEFAULT.toString(), AdsConfigKey.N015.value)
    }
}
