// Stands in for the Mobile Ads SDK's internal signal plumbing as R8 named it: the provider interface kD (c = get), the component
// holder bf (a = context, b = version info, c = its value), the inputs pD and jD, the flag keys E7_2/A7_2, the signal-service config Rk,
// the shared executor ud/vd with its check Cs.s, the document-start-script switch j8_2, the script's origin rules Bu, and a
// one-element list bv over su. The SDK is a service not rebuilt here: no signal is ever sent.
package com.google.android.gms.internal.ads

import android.content.Context
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel

fun interface kD {
    fun c(): Any?
}

interface pD

open class bf(private val context: Context, private val versionInfo: VersionInfoParcel, private val value: Any?) : pD {
    fun a(): Context = context

    fun b(): VersionInfoParcel = versionInfo

    fun c(): Any? = value
}

open class jD(private val value: Any?) : pD {
    fun c(): Any? = value
}

class A7_2(val name: String, val defaultValue: Any)

object E7_2 {
    @JvmField val a = A7_2("gads:paw_app_signals:enabled", false)
    @JvmField val G9 = A7_2("gads:paw_app_signals:eids", "")
    @JvmField val F9 = A7_2("gads:paw_app_signals:script", "window.paw=%s;")
    // The signal webview's retry switch and retry limit (TypedDelegate's webview init callbacks).
    @JvmField val B9 = A7_2("gads:signal_webview_init_retry:enabled", false)
    @JvmField val C9 = A7_2("gads:signal_webview_init_retry:limit", 3)
}

class Rk

class ud

object vd {
    @JvmField val a = ud()
}

object Cs {
    @JvmStatic
    fun s(value: Any?) {
        requireNotNull(value)
    }
}

class j8_2 private constructor(private val value: Any) {
    fun p(): Any = value

    companion object {
        @JvmField val b = j8_2(false)
    }
}

object Bu {
    @JvmField val c = 0
}

abstract class su : java.util.AbstractList<String>()

class bv(private val item: String) : su() {
    override val size: Int get() = 1

    override fun get(index: Int): String = if (index == 0) item else throw IndexOutOfBoundsException("$index")
}
