/*
 * Adapts one object to many callback, factory and constructor interfaces: each method casts the
 * shared delegate to the type it needs and works on that, so calling a method whose expected type
 * does not match the delegate fails with ClassCastException at the cast. The mode chosen at
 * construction picks the branch in a, j, k and construct. The constructors fill delegate either
 * from an argument or with a fresh collection or wrapper. checkForegroundSession and updateSession
 * both hand off to startSession, which writes session state through the same delegate.
 */
package adapter

import Ha.j_2

import android.app.ActivityManager
import android.content.ClipDescription
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView

import com.google.android.gms.internal.ads.Qa_2
import com.google.android.gms.internal.ads.zm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper

import adapter.e_2

import i1.p_2

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface

import p3.i_2

import p7.A_2
import p7.N_2
import p7.O_2
import p7.S_2
import p7.m_2
import p7.y_2
import p7.z_2

import s8.W_2
import s8.X_2

import t.u

import v3.r_2
import v3.s_2
import v3.x_2

import w9.t_2

import x.C_2
import x.k
import x.v

import y.U0_2

import y7.Y_2
import y7.a0_2
import y7.e0_2
import y7.g1_2

/**
 * Shared implementation of several callback, factory and provider interfaces;
 * [mode] selects which behaviour a method uses and [delegate] holds its target.
 */
class SearchOptions : p_2, O_2, N_2, ConsentInformation.OnConsentInfoUpdateFailureListener, M3.a_2, v,
    s_2<Int, AssetFileDescriptor>, p3.b<Any>, ObjectConstructor<Any> {

    /**
     * Set once by each constructor. The when branches test 11 (a and k), 6 (j) and 15 (construct),
     * and every other value takes their else branch.
     */
    @JvmField
    val mode: Int

    /**
     * Each method casts this to its own expected type. It is null only after the mode-4 integer
     * constructor.
     */
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?, mode: Int) {
        this.mode = mode
        this.delegate = delegate
    }

    /**
     * In mode 11 the panel is matched against the root of the closed menu, not the menu itself. A
     * submenu therefore resolves to its root's panel, gets host.p, and then gets host.r with true
     * whatever allMenusAreClosing says. Other modes forward to the presenter's callback e.
     */
    override fun a(menu: k, allMenusAreClosing: Boolean) {
        when (mode) {
            11 -> {
                var closedMenu = menu
                val root = menu.k()
                // menu.k() returns the menu itself for a root, so a differing object marks a
                // submenu.
                val isSubMenu = root !== menu
                if (isSubMenu) {
                    closedMenu = root
                }
                val host = delegate as t.v
                val panels = host.L
                // A null panel list gives a count of 0, so no panel is found and nothing further
                // happens.
                val count = panels?.size ?: 0
                var panel: u? = null
                for (i in 0 until count) {
                    val candidate = panels!![i]
                    if (candidate != null && candidate.h === closedMenu) {
                        panel = candidate
                        break
                    }
                }
                if (panel != null) {
                    if (isSubMenu) {
                        host.p(panel.a, panel, root)
                        host.r(panel, true)
                    } else {
                        host.r(panel, allMenusAreClosing)
                    }
                }
            }
            else -> {
                // Only a C_2 menu gets the c(false) call on its z chain. The presenter's callback
                // is invoked for every menu when it is non-null.
                if (menu is C_2) {
                    menu.z.k().c(false)
                }
                val callback = (delegate as y.k).e
                callback?.a(menu, allMenusAreClosing)
            }
        }
    }

    /**
     * The delegate must be a Resources. The result combines it with the factory's
     * Uri-to-AssetFileDescriptor loader.
     */
    override fun b(factory: x_2): r_2<Int, AssetFileDescriptor> {
        val uriLoader = factory.b(Uri::class.java, AssetFileDescriptor::class.java)
        val resources = delegate as Resources
        return v3.b(resources, uriLoader)
    }

    override fun c(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * The factory's result is passed through BoundaryInvoker.cast with the boundary interface
     * class and then cast again in Kotlin.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return boundary.BoundaryInvoker.cast(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    /**
     * The map comes from the delegate's f(). Its emptiness is passed to g_2.f before it is stored
     * in d, beside a fresh W_2 in f.
     */
    fun createFromMap(): X_2 {
        val map = (delegate as s8.p_2).f()
        val entry = W_2()
        val result = X_2()
        com.facebook.appevents.g_2.f(map.isEmpty())
        result.d = map
        result.f = entry
        return result
    }

    /**
     * Copies the input stream into the file and returns true only if every write and the first
     * close finish without IOException. On IOException it logs at debug level (3) when that tag
     * allows it and returns false. The input stream is read to its end but left open. For example,
     * with a 65,536-byte array, a 100,000-byte stream may be written as 65,536 bytes and then
     * 34,464 bytes before read returns -1.
     */
    override fun e(data: Any, file: File, options: i_2): Boolean {
        val stream = data as InputStream
        val pool = delegate as zm
        val buffer = pool.c(65536, ByteArray::class.java) as ByteArray
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // The output may already be closed on the success path. The second close here has its
            // IOException ignored.
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            // Runs on every path, so the array taken from pool.c is always handed to pool.g.
            pool.g(buffer)
        }
        return success
    }

    fun checkForegroundSession() {
        val service = delegate as g1_2
        service.K()
        val prefs = service.I()
        // Everything below depends on prefs.O accepting the current time.
        if (prefs.O(System.currentTimeMillis())) {
            service.I().n.a(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // 100 is the platform's foreground importance value for RunningAppProcessInfo. Only
            // then is a session started at the current time.
            if (info.importance == 100) {
                service.C1().o.f("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * The level goes through I.f.d and the a0_2.a table to pick a log sink. For indexes 2 and 3,
     * serviceLog takes priority over clientLog. Argument lists of size 1 to 3 are passed on. Zero
     * or more than three arguments log only the message, so with four arguments all of them are
     * dropped.
     */
    fun logWithLevel(level: Int, message: String, args: List<*>, serviceLog: Boolean, clientLog: Boolean) {
        val index = a0_2.a[I.f.d(level)]
        val logger: H4.f = delegate as Y_2
        val log: Qa_2 = when (index) {
            1 -> logger.C1().n
            2 -> if (serviceLog) {
                logger.C1().h
            } else if (!clientLog) {
                logger.C1().i
            } else {
                logger.C1().g
            }
            3 -> if (serviceLog) {
                logger.C1().k
            } else if (!clientLog) {
                logger.C1().l
            } else {
                logger.C1().j
            }
            4 -> logger.C1().o
            else -> logger.C1().m
        }
        when (args.size) {
            1 -> log.e(args[0], message)
            2 -> log.d(args[0], args[1], message)
            3 -> log.g(message, args[0], args[1], args[2])
            else -> log.f(message)
        }
    }

    /**
     * Uses the same cast pattern as createWebView, with the factory's statics.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        return boundary.BoundaryInvoker.cast(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    /**
     * The U0_2 fields are read in a different order than they are passed. The r3.o_2 constructor
     * receives holder.a, b, c, d, e, f and g in that order.
     */
    override fun i(): Any {
        val holder = delegate as U0_2
        val firstExecutor = holder.a as u3.d_2
        val firstHandler = holder.e as r3.k
        val secondHandler = holder.f as r3.k
        val secondExecutor = holder.b as u3.d_2
        val thirdExecutor = holder.c as u3.d_2
        val fourthExecutor = holder.d as u3.d_2
        val pool = holder.g as l7.e_2
        return r3.o_2(firstExecutor, secondExecutor, thirdExecutor, fourthExecutor, firstHandler, secondHandler, pool)
    }

    /**
     * Outside mode 6 the delegate must itself be a SearchOptions. A_2.c is called with z_2.b
     * before m_2 is built from them.
     */
    override fun j(): Any {
        return when (mode) {
            6 -> p7.d_2((delegate as p7.c_2).a as p7.c_2)
            else -> {
                val provider: y_2 = z_2.b
                A_2.c(provider)
                m_2(delegate as SearchOptions, provider)
            }
        }
    }

    /**
     * In mode 11 only a root menu can reach onMenuOpened, and the result is always true. Other
     * modes return false for the presenter's own root c or when there is no callback; otherwise
     * they return the callback's answer.
     */
    override fun k(menu: k): Boolean {
        return when (mode) {
            11 -> {
                if (menu === menu.k()) {
                    val host = delegate as t.v
                    if (host.F) {
                        val callback = host.l.callback
                        if (callback != null && !host.Q) {
                            callback.onMenuOpened(108, menu)
                        }
                    }
                }
                true
            }
            else -> {
                val presenter = delegate as y.k
                val root = presenter.c
                var handled = false
                if (menu !== root) {
                    val callback = presenter.e
                    if (callback != null) {
                        handled = callback.k(menu)
                    }
                }
                handled
            }
        }
    }

    /**
     * The time is stored in r on every call. Whether a session starts depends on n.b(), read after
     * the optional n.a(true) above.
     */
    fun updateSession(timeMillis: Long) {
        val service = delegate as g1_2
        service.K()
        service.R()
        if (service.I().O(timeMillis)) {
            service.I().n.a(true)
            (service.b_3 as e0_2).m().T()
        }
        service.I().r.e(timeMillis)
        if (service.I().n.b()) {
            startSession(timeMillis)
        }
    }

    /**
     * Mode 15 returns whatever t_2.a.a gives for the class, and wraps any exception with advice
     * text. Other modes call the no-argument constructor. For InvocationTargetException the cause
     * thrown by the constructor is attached instead of the wrapper.
     */
    override fun construct(): Any {
        return when (mode) {
            15 -> {
                val type = delegate as Class<*>
                try {
                    t_2.a.a(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type
                                + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val constructor = delegate as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Returns early, without touching any state, when scion.h() is false. The session id is the
     * time in whole seconds, e.g. 5,250 ms gives 5. That id is stored as the "_sid" property,
     * saved in s and sent with the "_s" event, and n is reset to false. TextUtils.isEmpty treats a
     * null referrer as empty, so the "_ssr" event is sent only for a non-empty referrer.
     */
    fun startSession(timeMillis: Long) {
        val service = delegate as g1_2
        service.K()
        val scion = service.b_3 as e0_2
        if (!scion.h()) {
            return
        }
        service.I().r.e(timeMillis)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        service.C1().o.e(elapsedRealtime, "Session started, time")
        val sessionId = timeMillis / 1000L
        service.L().S(timeMillis, sessionId, "auto", "_sid")
        service.I().s.e(sessionId)
        service.I().n.a(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        service.L().R(timeMillis, bundle, "auto", "_s")
        val referrer = service.I().x.s()
        if (!TextUtils.isEmpty(referrer)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", referrer)
            service.L().R(timeMillis, referrerBundle, "auto", "_ssr")
        }
    }

    /**
     * The error is ignored. Only the g flag is cleared, under the lock object e so it does not
     * race with other holders of that lock.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        val consent = delegate as S_2
        synchronized(consent.e) {
            consent.g = false
        }
    }

    /**
     * Fails with ClassCastException if the function is not a j_2.
     */
    constructor(produceNewData: Function1<*, *>) {
        mode = 5
        delegate = produceNewData as j_2
    }

    /**
     * Mode 4 leaves delegate null. Modes 12 and 18 get a deque and a concurrent map, and any other
     * mode gets a CopyOnWriteArrayList.
     */
    constructor(mode: Int) {
        this.mode = mode
        when (mode) {
            4 -> {
            }
            12 -> delegate = ArrayDeque<Any>()
            18 -> delegate = ConcurrentHashMap<Any, Any>()
            else -> delegate = CopyOnWriteArrayList<Any>()
        }
    }

    /**
     * API 25 and above wraps the values in e_2. Older versions use the media-session p_2 class
     * with an extra argument of 25.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        mode = 0
        delegate = if (Build.VERSION.SDK_INT >= 25) {
            e_2(contentUri, description, linkUri)
        } else {
            android.support.v4.media.session.p_2(contentUri, description, linkUri, 25)
        }
    }
}
