/*
 * Adapts one object to many callback and factory interfaces. Each instance holds a type code and a
 * value, and most methods cast value to the one type they need. The constructors fix the pairing:
 * type 10 pairs with the LoaderCache that build wraps, type 16 with the 8-byte buffer that update
 * fills, and the default with the AdRequestParams that addAdapterExtras edits. Calling a method on
 * an instance built for another purpose fails with ClassCastException, so each instance must only
 * be handed to the interface its value fits.
 */
package app.ads2

import android.content.ContentResolver
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import androidx.activity.result.ActivityResult

import app.ads.AdRequestParams
import dao.TvEntityDao
import app.events.EventHook
import app.json.ObjectFactory
import app.keys.DigestUpdater
import app.loaders.CachedLoader
import app.loaders.FetcherFactory
import app.loaders.Loader
import app.loaders.LoaderCache
import app.loaders.LoaderFactory
import app.loaders.LoaderRegistry
import app.loaders.PassThroughLoader
import app.loaders.TimedCache
import app.measurement.EventInterceptor
import app.measurement.EventRecorder
import app.measurement.MeasurementScope
import app.measurement.MeasurementService
import com.google.android.gms.common.wrappers.Wrappers
import app.results.ResultCallback
import app.support.ValueHolder
import app.support.ValueSupplier
import app.text.TextViewWrapper

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class CallbackHelper : ResultCallback, UserMessagingPlatform.OnConsentFormLoadSuccessListener, EventHook, ValueHolder,
    LoaderFactory, FetcherFactory, ObjectFactory, ValueSupplier, DigestUpdater, EventInterceptor {
    /**
     * Chooses the loader in build and records which constructor made the instance; the
     * single-argument object constructors assign the fixed codes 7, 14 and 17.
     */
    val type: Int
    val value: Any?

    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
    }

    override fun onEvent(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        // The cast runs before the origin check, so a value that is not an EventRecorder throws
        // ClassCastException even for a non-empty origin.
        val recorder = value as EventRecorder
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        // Only a null or empty origin gets here; the error event is recorded under origin "auto"
        // and stamped with the current wall-clock time.
        recorder.record("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun build(registry: LoaderRegistry): Loader {
        return when (type) {
            // Only an instance made by the type constructor with 10 holds the LoaderCache this
            // cast expects; every other code returns a pass-through loader over this helper.
            10 -> CachedLoader(value as LoaderCache, 1)
            else -> PassThroughLoader(this)
        }
    }

    override fun onResult(result: Any?) {
        val activityResult = result as ActivityResult
        val activity = value as ProxyBillingActivityV2
        val data = activityResult.data
        val responseCode = com.google.android.gms.internal.play_billing.o_2.a("ProxyBillingActivityV2", data).b
        // The response code is forwarded before the result code is checked, so the receiver hears
        // it even when the dialog failed.
        val receiver = activity.w
        if (receiver != null) {
            receiver.send(responseCode, data?.extras)
        }
        val resultCode = activityResult.resultCode
        // -1 is Activity.RESULT_OK; for example, a cancelled dialog (resultCode 0) with
        // responseCode 0 is still logged, and the activity finishes either way.
        if (resultCode != -1 || responseCode != 0) {
            com.google.android.gms.internal.play_billing.o_2.c(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + resultCode +
                        " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    override fun update(keyBytes: ByteArray, data: Any?, digest: MessageDigest) {
        // The digest receives the key bytes first, then the long's 8 big-endian bytes.
        val number = data as Long
        digest.update(keyBytes)
        // The shared buffer is reused, so access is serialized
        synchronized(value as ByteBuffer) {
            (value as Buffer).position(0)
            // Resetting position to 0 makes putLong overwrite index 0 to 7, and array() returns
            // the whole 8-byte backing array; for example, 1L adds the bytes 00 00 00 00 00 00 00
            // 01.
            digest.update((value as ByteBuffer).putLong(number).array())
        }
    }

    fun addAdapterExtras(bundle: Bundle) {
        val params = value as AdRequestParams
        val name = AdMobAdapter::class.java.name
        // putBundle replaces any bundle stored earlier under the adapter's class name.
        params.adapterExtras.putBundle(name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            // This removes the same device id that the default constructor adds.
            params.deviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    fun isPlayStoreCompatible(): Boolean {
        val service = value as MeasurementService
        // Both failure paths return false after logging: a null package manager, and any exception
        // from the lookup, such as NameNotFoundException when the package is absent.
        val versionCode: Int = try {
            val packageManager = Wrappers.packageManager(service.context)
            if (packageManager == null) {
                val logger = service.logger
                MeasurementService.ensureActive(logger)
                logger.channel.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode
        } catch (e: Exception) {
            val logger = service.logger
            MeasurementService.ensureActive(logger)
            logger.channel.logError(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
        // Only a version code of at least 80837300 counts as compatible.
        return versionCode >= 80837300
    }

    override fun open(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.o_2(1, uri, value as ContentResolver)
    }

    override fun get(): Any? {
        return value
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        val mapType = value as Type
        if (mapType !is ParameterizedType) {
            throw com.google.gson.JsonIOException("Invalid EnumMap type: " + mapType.toString())
        }
        // For EnumMap<Color, String> the first type argument is Color.class; a raw EnumMap or a
        // wildcard key type fails one of the two checks and throws JsonIOException.
        val keyType = mapType.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw com.google.gson.JsonIOException("Invalid EnumMap type: " + mapType.toString())
        }
        // The unchecked cast to Class<Nothing> only satisfies EnumMap's enum bound at compile
        // time; the key class itself is passed through unchanged.
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        (value as AtomicReference<Any?>).set(form)
    }

    constructor(type: Int) {
        this.type = type
        // Each code gets the value its matching method casts to: 10 gives build a cache sized 7,
        // and 16 gives update exactly the 8 bytes of one Long.
        when (type) {
            9 -> {
                value = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }
            10 -> value = LoaderCache(7)
            11 -> value = TimedCache(500L, 0)
            16 -> value = ByteBuffer.allocate(8)
            else -> {
                val params = AdRequestParams()
                value = params
                // Any code other than 9, 10, 11 and 16 yields request parameters that start with
                // this device id.
                params.deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
        }
    }

    constructor(dao: TvEntityDao) {
        type = 14
        value = dao
    }

    constructor(scope: MeasurementScope) {
        type = 17
        // Keeps the scope's target rather than the scope itself.
        value = scope.target
    }

    constructor(view: TextView) {
        type = 7
        value = TextViewWrapper(view)
    }
}
