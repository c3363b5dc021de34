/*
 * Stateless helpers: only one constant, and no shared fields. The largest piece is a path-string
 * parser that cuts text at command letters, reads each segment's numbers, and calls copyFloats to
 * trim its number buffer. The rest map ad request details and layout names to codes or strings,
 * find the Koin root scope, gather a module tree, read a platform emoji set by reflection, format
 * colors, mix integer bits, and queue reports or work.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.util3

import com.bridaren.casttotv.R
import android.content.ComponentCallbacks
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import app.admob.ReportTask
import com.google.android.gms.ads.internal.client.zzm
import com.google.android.gms.internal.ads.AdExecutors
import com.google.android.gms.internal.ads.AdFlags
import com.google.android.gms.internal.ads.AdRequestInfo
import com.google.android.gms.internal.ads.Reporter
import adsettings.AdsSettings
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import pathdata.PathNode
import org.koin.core.module.Module
import java.util.Locale

const val DEFAULT_FLAG = 0

inline fun toBundle(vararg params: Pair<String, Any?>) = bundleOf(*params)

/**
 * Returns a new array of newLength that holds the first min(newLength, source.size) values, padded
 * with zeros: [1,2,3] with 2 gives [1,2], and with 5 gives [1,2,3,0,0]. A negative length throws
 * IllegalArgumentException.
 */
fun copyFloats(source: FloatArray, newLength: Int): FloatArray {
    if (newLength >= 0) {
        val length = source.size
        if (length < 0) {
            throw ArrayIndexOutOfBoundsException()
        }
        val copy = FloatArray(newLength)
        System.arraycopy(source, 0, copy, 0, Math.min(newLength, length))
        return copy
    }
    throw IllegalArgumentException()
}


/**
 * Each token runs from one command letter up to the next, and its first char becomes the node's
 * command. Trace "M1,2L3-4z": "M1,2" gives [1,2], "L3-4" gives [3,-4], and the final 'z' is added
 * after the loop with no values.
 */
fun parsePathNodes(str: String): Array<PathNode> {
    val nodes = ArrayList<PathNode>()
    var start = 0
    var end = 1
    while (end < str.length) {
        // advance to the next command letter; 'e' and 'E' belong to exponents
        while (end < str.length) {
            val charAt = str[end]
            // A product of (c-'Z') and (c-'A') that is at most zero means c lies in 'A'..'Z', and
            // the same test covers 'a'..'z'.
            if (((charAt - 'Z') * (charAt - 'A') <= 0 || (charAt - 'z') * (charAt - 'a') <= 0) && charAt != 'e' && charAt != 'E') {
                break
            }
            end++
        }
        // Trimming drops spaces and control characters around the token, so a token made only of
        // whitespace is skipped.
        val token = str.substring(start, end).trim { it <= ' ' }
        if (token.isNotEmpty()) {
            val values = if (token[0] == 'z' || token[0] == 'Z') FloatArray(0) else try {
                // Each number takes at least one char, so the token length is an upper bound on
                // the count.
                val parsed = FloatArray(token.length)
                var count = 0
                val length = token.length
                var pos = 1
                while (pos < length) {
                    var prevExponent = false
                    var seenDot = false
                    var separatorFound = false
                    // a '-' or a second '.' starts the next number at the same index
                    var nextStartsHere = false
                    var index = pos
                    while (index < token.length) {
                        when (token[index]) {
                            ' ' -> {
                                prevExponent = false
                                separatorFound = true
                            }
                            'E', 'e' -> prevExponent = true
                            ',' -> {
                                prevExponent = false
                                separatorFound = true
                            }
                            '-' -> {
                                // A '-' that opens a number or follows e/E is a sign, so "1e-5"
                                // stays whole; anywhere else it ends the current number.
                                if (index != pos && !prevExponent) {
                                    separatorFound = true
                                    nextStartsHere = true
                                }
                                prevExponent = false
                            }
                            '.' -> {
                                // A second dot splits numbers: ".5.5" gives 0.5 and 0.5.
                                if (!seenDot) {
                                    seenDot = true
                                } else {
                                    separatorFound = true
                                    nextStartsHere = true
                                }
                                prevExponent = false
                            }
                            else -> prevExponent = false
                        }
                        if (separatorFound) {
                            break
                        }
                        index++
                    }
                    // Empty spans, such as ", " between two numbers, add nothing.
                    if (pos < index) {
                        parsed[count] = token.substring(pos, index).toFloat()
                        count++
                    }
                    // When a '-' or '.' ended the number, it belongs to the next one, so the scan
                    // restarts on it; other separators are skipped.
                    pos = if (nextStartsHere) index else index + 1
                }
                copyFloats(parsed, count)
            } catch (e: NumberFormatException) {
                // The offending token goes into the message, and the NumberFormatException is kept
                // as the cause.
                throw RuntimeException("error in parsing \"$token\"", e)
            }
            nodes.add(PathNode(token[0], values))
        }
        start = end
        end++
    }
    // Adds a command letter that is the string's last char, which the loop has no pass left to
    // handle; a one-char string also lands here, and an empty one yields no nodes.
    if (end - start == 1 && start < str.length) {
        nodes.add(PathNode(str[start], FloatArray(0)))
    }
    return nodes.toTypedArray()
}

/**
 * Builds a new array with PathNode(node) for each entry, in the same order.
 */
fun copyPathNodes(nodes: Array<PathNode>) = Array(nodes.size) { PathNode(nodes[it]) }

/**
 * Depth-first pre-order walk: each module is added before the modules it includes. The
 * LinkedHashSet keeps first-insertion order and ignores repeats.
 */
fun addAllDescendants(
    nodes: List<Module>,
    set: LinkedHashSet<Module>
) {
    for (treeNode in nodes) {
        set.add(treeNode)
        addAllDescendants(treeNode.includedModules, set)
    }
}

/**
 * Calls the static getEmojiConsistencySet by reflection. It returns an empty set if the class or
 * method is missing, if the result is not a Set, if any element is not an IntArray, or if anything
 * throws.
 */
fun loadEmojiConsistencySet(): Set<*> {
    return try {
        val clazz = Class.forName("android.text.EmojiConsistency")
        val invoke =
            clazz.getMethod("getEmojiConsistencySet").invoke(null) as? Set<*> ?: return emptySet<Any>()
        for (next in invoke) {
            if (next !is IntArray) {
                return emptySet<Any>()
            }
        }
        invoke
    } catch (e: Throwable) {
        emptySet<Any>()
    }
}

inline fun ComponentCallbacks.getKoin(): Scope {
    return when (this) {
        is KoinComponent -> {
            // Inside this branch, this.getKoin() resolves to KoinComponent's member, not this
            // extension, so it does not recurse.
            this.getKoin().scopeRegistry.rootScope
        }

        else -> {
            val koin: Koin? = GlobalContext.getOrNull()
            if (koin != null) {
                koin.scopeRegistry.rootScope
            } else {
                // Other callbacks need a started global Koin.
                throw IllegalStateException("KoinApplication has not been started")
            }
        }
    }
}

fun getCtaLayoutId(
    nameAds : String
):Int{
    return when(nameAds){
        "small_cta_bottom"->{
           R.layout.layout_native_small_cta_bottom
        }
        "small_cta_right"->{
            R.layout.layout_native_small_cta_right
        }
        "media_cta_top_right"->{
            R.layout.layout_native_media_cta_top_right
        }
        "media_cta_top"->{
            R.layout.layout_native_media_cta_top

        }
        "media_cta_bottom"->{
            R.layout.layout_native_media_cta_bottom

        }
        "media_cta_bottom_right"->{
            R.layout.layout_native_media_cta_bottom_right
        }
        else ->{
            // Unknown names fall back to the same layout as "media_cta_top".
            R.layout.layout_native_media_cta_top
        }
    }
}

fun colorToRgbaString(
    color: Int
): String {
    val r = Color.red(color)
    val g = Color.green(color)
    val b = Color.blue(color)
    // Example: 0x80FF0000 gives alpha 128/255, so the result is "rgba(255,0,0,0.502)". Locale.US
    // keeps the decimal separator a dot.
    val alpha = Color.alpha(color) / 255.0

    return String.format(
        Locale.US,
        "rgba(%d,%d,%d,%.3f)",
        r, g, b, alpha
    )
}

fun scrambleHash(
    input:Int
):Int{
    val c1 = -862048943L
    val c2 = 461845907L

    // multiply, rotate by 15 bits, multiply again
    val rotated = Integer.rotateLeft((input * c1).toInt(), 15)

    return (rotated * c2).toInt()
}

fun getRequesterType(bundle: Bundle): Int {
    // Reads from the nested AdMob adapter bundle if one is present, otherwise from the bundle
    // itself.
    val inner = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter") ?: bundle
    val type = inner.getString("query_info_type")

    // requester_type_0 maps to 1 and requester_type_N to N+2 for N from 1 to 8; a missing, empty
    // or unknown value maps to 2.
    return when {
        TextUtils.isEmpty(type) -> 2
        type == "requester_type_0" -> 1
        type == "requester_type_1" -> 3
        type == "requester_type_2" -> 4
        type == "requester_type_3" -> 5
        type == "requester_type_4" -> 6
        type == "requester_type_5" -> 7
        type == "requester_type_6" -> 8
        type == "requester_type_7" -> 9
        type == "requester_type_8" -> 10
        else -> 2
    }
}
fun requesterTypeToString(type: String?): String? {
    // Null or empty becomes "unspecified", requester_type_N becomes "N", and any other value is
    // returned unchanged.
    return when {
        TextUtils.isEmpty(type) -> "unspecified"
        type == "requester_type_0" -> "0"
        type == "requester_type_1" -> "1"
        type == "requester_type_2" -> "2"
        type == "requester_type_3" -> "3"
        type == "requester_type_4" -> "4"
        type == "requester_type_5" -> "5"
        type == "requester_type_6" -> "6"
        type == "requester_type_7" -> "7"
        type == "requester_type_8" -> "8"
        else -> type
    }
}
fun getQueryInfoType(request: zzm?): String? {
    return if (request != null) {
        val extras = request.extras
        // If the extras exist but lack the key, getString returns null, not "unspecified".
        if (extras != null) extras.getString("query_info_type") else "unspecified"
    } else {
        "unspecified"
    }
}
fun runIfEnabled(callback: Reporter, name: String, vararg extras: android.util.Pair<String, String>) {
    // Nothing is queued unless the reporting flag is on. The report is handed to the shared ad
    // executor instead of running in this call.
    if (!(AdsSettings.settings.flags.getFlag(AdFlags.reportingFlag) as Boolean)) return
    AdExecutors.executor.execute(ReportTask(3, callback, name, extras, false))
}

fun getAdRequestType(requestInfo: AdRequestInfo): Int {
    if (requestInfo.preloaded) {
        return 2
    }
    val request: zzm = requestInfo.request
    // Non-preloaded requests: no info and no payload gives 1, only info gives 3, only payload
    // gives 4, and both give 5.
    return if (request.info == null && request.payload == null) 1 else if (request.info != null && request.payload != null) 5 else if (request.info != null) 3 else 4
}

fun WorkManagerImpl.enqueue(workRequest: WorkRequest) {
    // Wraps the single request in a list for the list-taking enqueue.
    enqueue(listOf(workRequest))
}
