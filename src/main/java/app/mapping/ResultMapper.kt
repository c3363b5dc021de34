/*
 * Routes one fixed integer kind to one of several unrelated behaviours, so a single class can
 * serve as a database function, a value mapper, a target action and a feature-enable callback.
 * apply either reads transport contexts from an SQLite database or casts its argument to v4_2 and
 * passes it to a static call chosen by kind. f(enabled) runs a one-time setup step for the manager
 * chosen by kind. Most setup steps check ExceptionGuard first and hand any throwable back to it,
 * so a failure marks that class instead of reaching the caller. The kind is a val, so the branch
 * an instance takes is fixed at construction.
 */
package app.mapping

import android.database.sqlite.SQLiteDatabase
import android.util.Base64

import androidx.arch.core.util.Function
import com.applovin.impl.a3_2
import com.applovin.impl.h3_2
import com.applovin.impl.j3_2
import com.applovin.impl.q2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.v4_2
import guard.ExceptionGuard
import device.DeviceChecks
import featurecallbacks.FeatureCallback
import integrity.BlocklistManager
import integrity.ParamFilterManager
import integrity.ProtectedModeManager
import integrity.RedactionManager
import integrity.SensitiveParamsManager
import com.google.android.datatransport.runtime.util.PriorityMapping
import startup.StartupTask
import storage.DatabaseFunction
import tasks.SdkTask
import tracking.TrackingFallback
import tracking.TrackingManager
import com.google.android.datatransport.runtime.TransportContext

/**
 * kind selects the branch in both apply and f; a value that neither method names reaches that
 * method's else branch.
 */
class ResultMapper(val kind: Int) : TargetAction, DatabaseFunction, Function<Any?, Any?>, h3_2.a_2, com.facebook.internal.o_2 {

    /**
     * Kind 1 expects a SQLiteDatabase and returns a list of TransportContext. Every other kind
     * expects a v4_2 and returns whatever the selected static call returns. Kind 3 and any kind
     * above 15 reach the final branch. A source of the wrong type throws ClassCastException at the
     * cast.
     */
    override fun apply(source: Any?): Any? {
        return when (kind) {
            1 -> {
                val db = source as SQLiteDatabase
                // The join with events returns only contexts that have at least one stored event,
                // and distinct collapses a context with many events into one row. The indexes read
                // below follow the select list: 1 is backend_name, 2 is priority and 3 is extras.
                // The empty argument array matches the query, which has no placeholders.
                val cursor = db.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()
                )
                val list = mutableListOf<Any?>()
                // The finally block closes the cursor even when building a context from a row
                // throws partway through the loop.
                try {
                    while (cursor.moveToNext()) {
                        val builder = TransportContext.builder()
                        builder.setBackendName(cursor.getString(1))
                        builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                        val encoded = cursor.getString(3)
                        // Extras are stored as Base64 text. A null column stays null instead of
                        // being decoded, and flag 0 is Base64.DEFAULT.
                        builder.setExtras(if (encoded == null) null else Base64.decode(encoded, 0))
                        list.add(builder.build())
                    }
                } finally {
                    cursor.close()
                }
                // No matching rows gives an empty list rather than null.
                list
            }
            // Kind 2 and kinds 4 to 15 only cast and delegate, with no logic of their own.
            2 -> a3_2.h(source as v4_2)
            4 -> q2_2.y(source as v4_2)
            5 -> q2_2.x(source as v4_2)
            6 -> q2_2.w(source as v4_2)
            7 -> q2_2.v(source as v4_2)
            8 -> q2_2.u(source as v4_2)
            9 -> com.applovin.impl.sdk.ad.b.H(source as v4_2)
            10 -> com.applovin.impl.sdk.ad.b.I(source as v4_2)
            11 -> com.applovin.impl.sdk.ad.b.G(source as v4_2)
            12 -> com.applovin.impl.sdk.ad.b.u(source as v4_2)
            13 -> com.applovin.impl.sdk.ad.b.F(source as v4_2)
            14 -> com.applovin.impl.sdk.ad.b.y(source as v4_2)
            15 -> com.applovin.impl.sdk.ad.b.D(source as v4_2)
            else -> AppLovinNativeAdImpl.u(source as v4_2)
        }
    }
    /**
     * kind plays no part here and the context argument is not read, so every instance runs the
     * target the same way.
     */
    override fun perform(target: Target, context: TargetContext) {
        target.execute()
    }
    /**
     * kind is also ignored here. The value must be a boxed Long; a null or a value of another type
     * throws at the cast.
     */
    override fun a(value: Any?): Any? {
        return j3_2.b(value as Long)
    }


    /**
     * Kinds 18, 19 and 23 to 28, and the final branch, act only when enabled is true. Kinds 20 to
     * 22 set a flag and return when enabled, and otherwise leave the flags as they are. Any kind
     * outside 18 to 28 reaches the protected-mode branch.
     */
    override fun f(enabled: Boolean) {
        when (this.kind) {
            18 -> {
                val sdk = com.facebook.o_2.a
                // The three report features are registered in order crash, error, then ANR, paired
                // with FeatureCallback 21, 22 and 23. All three are skipped unless the second
                // condition also holds.
                if (enabled && com.facebook.E_2.c()) {
                    var feature = com.facebook.internal.p_2.CrashReport
                    com.facebook.internal.r_2.a(FeatureCallback(21), feature)
                    feature = com.facebook.internal.p_2.ErrorReport
                    com.facebook.internal.r_2.a(FeatureCallback(22), feature)
                    feature = com.facebook.internal.p_2.AnrReport
                    com.facebook.internal.r_2.a(FeatureCallback(23), feature)
                }
            }

            19 -> {
                val sdk = com.facebook.o_2.a
                // Skipped once ExceptionGuard has marked this class as crashing. Any throwable is
                // reported to ExceptionGuard instead of propagating.
                if (enabled && !ExceptionGuard.isCrashing(com.facebook.appevents.m_2::class.java)) {
                    try {
                        val callback = com.facebook.appevents.l_2()
                        val settings = com.facebook.internal.x_2.a
                        // The callback is added to the shared collection before d() is called, so
                        // it is already present when that call runs.
                        com.facebook.internal.x_2.e.add(callback)
                        com.facebook.internal.x_2.d()
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(com.facebook.appevents.m_2::class.java, e)
                    }
                }
            }

            20 -> {
                if (enabled) {
                    // Kinds 20, 21 and 22 share this pattern and differ only in setting flag l, m
                    // or n.
                    com.facebook.o_2.l = true
                    return
                }

                val sdk = com.facebook.o_2.a
            }

            21 -> {
                if (enabled) {
                    com.facebook.o_2.m = true
                    return
                }

                val sdk = com.facebook.o_2.a
            }

            22 -> {
                if (enabled) {
                    com.facebook.o_2.n = true
                    return
                }

                val sdk = com.facebook.o_2.a
            }

            23 -> {
                if (enabled && !ExceptionGuard.isCrashing(StartupTask::class.java)) {
                    try {
                        try {
                            // A failure to submit the task is caught and dropped. The outer catch
                            // routes any other throwable to ExceptionGuard.
                            com.facebook.o_2.d().execute(SdkTask(9))
                        } catch (e: Exception) {
                            val sdk = com.facebook.o_2.a
                        }
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(StartupTask::class.java, e)
                    }
                }
            }

            24 -> {
                if (enabled) {
                    val manager = TrackingManager.INSTANCE
                    if (!ExceptionGuard.isCrashing(TrackingManager::class.java)) {
                        try {
                            // On an unsupported device only the fallback is disabled and started
                            // is left alone. Otherwise started is set before enable is called, so
                            // it stays true even if enable then throws.
                            if (!DeviceChecks.isSupported()) {
                                TrackingFallback.disable()
                            } else {
                                TrackingManager.started.set(true)
                                TrackingManager.enable()
                            }
                        } catch (e: Throwable) {
                            ExceptionGuard.handleThrowable(TrackingManager::class.java, e)
                        }
                    }
                }
            }

            25 -> {
                if (enabled) {
                    val manager = ParamFilterManager.INSTANCE
                    if (!ExceptionGuard.isCrashing(ParamFilterManager::class.java)) {
                        try {
                            // Rules are loaded at most once. After enabled becomes true this
                            // branch is skipped on later calls, while a call that leaves it false
                            // will try loading again.
                            if (!ParamFilterManager.enabled) {
                                val instance = ParamFilterManager.INSTANCE
                                if (!ExceptionGuard.isCrashing(instance)) {
                                    try {
                                        val settings = com.facebook.internal.x_2.k(com.facebook.o_2.b(), false)
                                        // A null settings result skips loading, but enabled is
                                        // still recomputed below from any rules already present.
                                        if (settings != null) {
                                            instance.loadRules(settings.r)
                                        }
                                    } catch (e: Throwable) {
                                        ExceptionGuard.handleThrowable(instance, e)
                                    }
                                }
                                // enabled becomes true when either rule collection holds at least
                                // one entry; when both are empty it stays false.
                                ParamFilterManager.enabled =
                                    !ParamFilterManager.rules.isEmpty() || !ParamFilterManager.eventRules.isEmpty()
                            }
                        } catch (e: Throwable) {
                            ExceptionGuard.handleThrowable(ParamFilterManager::class.java, e)
                        }
                    }
                }
            }

            26 -> {
                if (enabled) {
                    val manager = BlocklistManager.INSTANCE
                    if (!ExceptionGuard.isCrashing(BlocklistManager::class.java)) {
                        try {
                            // enabled is set before initialize runs, so it stays true even when
                            // initialize throws and the throwable goes to ExceptionGuard.
                            BlocklistManager.enabled = true
                            BlocklistManager.INSTANCE.initialize()
                        } catch (e: Throwable) {
                            ExceptionGuard.handleThrowable(BlocklistManager::class.java, e)
                        }
                    }
                }
            }

            27 -> {
                if (!enabled) {
                    return
                }

                // The class-level check returns at once. The instance-level check below only skips
                // reading settings, and the config test after it still runs.
                if (ExceptionGuard.isCrashing(RedactionManager::class.java)) {
                    return
                }

                try {
                    val manager = RedactionManager.INSTANCE
                    if (!ExceptionGuard.isCrashing(manager)) {
                        try {
                            val settings = com.facebook.internal.x_2.k(com.facebook.o_2.b(), false)
                            if (settings != null) {
                                RedactionManager.config = settings.n
                            }
                        } catch (e: Throwable) {
                            ExceptionGuard.handleThrowable(manager, e)
                        }
                    }

                    // enabled turns true when any config is present, whether it was just read or
                    // left from an earlier call; this branch never sets it back to false.
                    if (RedactionManager.config != null) {
                        RedactionManager.enabled = true
                    }
                } catch (e: Throwable) {
                    ExceptionGuard.handleThrowable(RedactionManager::class.java, e)
                }
            }

            28 -> {
                if (!enabled) {
                    return
                }

                val manager = SensitiveParamsManager.INSTANCE
                if (ExceptionGuard.isCrashing(SensitiveParamsManager::class.java)) {
                    return
                }

                try {
                    val instance = SensitiveParamsManager.INSTANCE
                    if (!ExceptionGuard.isCrashing(instance)) {
                        try {
                            val settings = com.facebook.internal.x_2.k(com.facebook.o_2.b(), false)
                            if (settings != null) {
                                // A null result here leaves any earlier params in place.
                                val set = com.facebook.internal.H_2.f(settings.o)
                                if (set != null) {
                                    SensitiveParamsManager.params = set
                                }
                            }
                        } catch (e: Throwable) {
                            ExceptionGuard.handleThrowable(instance, e)
                        }
                    }

                    val params = SensitiveParamsManager.params
                    // A null or empty set keeps the manager disabled, so enabling needs at least
                    // one parameter.
                    if (params != null && !params.isEmpty()) {
                        SensitiveParamsManager.enabled = true
                    }
                } catch (e: Throwable) {
                    ExceptionGuard.handleThrowable(SensitiveParamsManager::class.java, e)
                }
            }

            else -> if (enabled) {
                val manager = ProtectedModeManager.INSTANCE
                if (!ExceptionGuard.isCrashing(ProtectedModeManager::class.java)) {
                    try {
                        ProtectedModeManager.INSTANCE.initialize()
                        // enabled is set only when initialize leaves at least one entry; with none
                        // the manager stays disabled.
                        if (!ProtectedModeManager.entries.isEmpty()) {
                            ProtectedModeManager.enabled = true
                        }
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(ProtectedModeManager::class.java, e)
                    }
                }
            }
        }
    }
}
