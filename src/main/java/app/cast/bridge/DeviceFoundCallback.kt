/*
 * DeviceFoundCallback packs many unrelated helpers into one class: two untyped slots, primary and
 * secondary, hold the state for whichever role a constructor sets up, and kind records that role.
 * Each method casts the slots to the types its own constructor stored, so calling a method on an
 * instance built for another role fails with ClassCastException. The roles cover RecyclerView
 * item-info bookkeeping, child-bounds searches, an int cache with tracked entries, stack trace
 * trimming, resource and backend-class lookup, window-inset handling for a bottom sheet or a
 * ViewPager, subtitle cue timing, flow collection, UPnP device discovery, pending-call failure and
 * a settings fetch continuation. Only onApplyInsets, the subtitle methods, collect and toString
 * branch on kind; every other method trusts the caller to use the matching instance.
 */
package app.cast.bridge

import com.bridaren.casttotv.R
import android.animation.Animator
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Rect
import android.os.BaseBundle
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.Y_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.recyclerview.widget.w0_2
import androidx.recyclerview.widget.y0_2
import androidx.viewpager.widget.ViewPager
import app.adsession.ImpressionKind
import app.adsession.ImpressionOwner
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo
import app.api.ApiCallOptions
import com.google.android.gms.common.api.ApiException
import app.availability.ServicesAvailability
import app.bounds.BoundFlags
import app.cache.CachedFile
import app.checks.Require
import app.config.SettingsController
import app.coroutines.SuspendBlock
import app.crash.StackTraceTrimmer
import app.discovery.DiscoveryViewModel
import app.errors.FlowErrorHandler
import app.state.ErrorState
import java.util.concurrent.Executor
import app.flow.DataCollector
import app.flow.DataFlow
import app.flow.FlowErrors
import app.flow.TransformCollector
import androidx.core.graphics.Insets
import app.insets.InsetsListener
import app.insets.InsetsWrapper
import app.insets.ViewInsets
import app.io.Closeables
import app.io.FetchTask
import com.google.android.material.internal.ViewUtils.RelativePadding
import com.google.android.material.internal.ViewUtils
import app.load.LoadCallback
import com.google.android.exoplayer2.util.Assertions
import app.media.SearchUtil
import app.payload.PayloadSource
import app.player.ui.TaggedDelegate
import app.registry.DeviceRegistry
import crashsettings.SettingsData
import app.remote.SettingsRequest
import app.reporting.ReportInput
import app.reporting.ReportMapper
import app.result.LoadResult
import app.ads2.DispatchRunnable
import app.scan.ScanSession
import app.scope.Launcher
import app.settings.SettingsFetcher
import app.sheet.SheetInsetsState
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import app.tasks.FailureDelivery
import app.trace.MiddleTrimmer
import app.tv.AddTvJob
import app.ui.TvDeviceViewModel
import app.tv.UpdateTvJob
import app.upnp.DeviceListener
import device.DeviceInfo
import app.mapping.DeviceKeyBuilder
import app.util.collection.ContainerMarkers
import app.util.collection.KeyedArrayMap
import app.util.collection.LongKeyedArray
import com.bridaren.casttotv.model.TvEntity
import com.facebook.appevents.g_2
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehaviorAccess
import java.io.File
import java.io.FileWriter
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject

class DeviceFoundCallback : SuccessContinuation<Void?, Void?>, StackTraceTrimmer, DataFlow, InsetsListener,
    Subtitle, DeviceListener, OnCompleteListener<Any?> {
    /**
     * Role-dependent first slot: for example a Y_2 for kind 22, a KeyedArrayMap for kind 23, an
     * IntArray for kind 12 or the cache methods, a Resources for kind 10 and a Context for the
     * backend lookup.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Role-dependent second slot; getBackendFactory and reset also replace it after construction.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * Set once by every constructor; kind 8 selects the bottom-sheet inset path, 16 the list-based
     * subtitle path, 6 the error-catching collect path and 9 the parameter-list toString.
     */
    @JvmField
    val kind: Int

    /**
     * Sets only kind and leaves both slots null; flag is not stored.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 14, 20, 23 and 29 get their own slot setup, and any other value falls through to
        // the SparseIntArray plus shared availability pairing.
        when (kind) {
            14 -> {
                // The second delegate wraps the first, so both slots refer to the same inner
                // delegate.
                val delegate = TaggedDelegate(18)
                this.primary = delegate
                this.secondary = TaggedDelegate(delegate, 20)
            }
            20 -> {
                // Kind 20 shares the SparseIntArray primary with the default branch, so
                // clearSparseArray works for both.
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
            23 -> {
                // Storage for popViewInfo, setPostInfo, clearPreFlag and removeViewHolder: the map
                // links each ViewHolder to a y0_2 record, and the long-keyed array is also
                // searched by removeViewHolder.
                this.primary = KeyedArrayMap(0)
                this.secondary = LongKeyedArray()
            }
            29 -> {
                // Used by failPending: keys are pending results or completion sources, values are
                // Boolean markers; weak keys let entries drop once nothing else refers to them,
                // and the synchronized wrappers are what failPending locks on.
                this.primary = Collections.synchronizedMap(WeakHashMap<Any, Any?>())
                this.secondary = Collections.synchronizedMap(WeakHashMap<Any, Any?>())
            }
            else -> {
                val availability = ServicesAvailability.shared
                this.primary = SparseIntArray()
                this.secondary = availability
            }
        }
    }

    /**
     * Kind 7 is the transforming collect path; a callback that is not a SuspendBlock makes the
     * cast throw here rather than later.
     */
    constructor(flow: DataFlow, callback: Function2<*, *, *>) {
        this.kind = 7
        this.primary = flow
        this.secondary = callback as SuspendBlock
    }

    /**
     * Generic holder with only primary set; getBackendFactory relies on secondary starting null
     * here.
     */
    constructor(object1: Any?, kind: Int) {
        this.kind = kind
        this.secondary = null
        primary = object1
    }

    constructor(object1: Any?, kind: Int, object2: Any?) {
        this.kind = kind
        this.primary = object1
        this.secondary = object2
    }

    /**
     * The argument order is reversed: object1 lands in secondary and object2 in primary, which is
     * how create stores owner in primary and the impression kind in secondary.
     */
    constructor(object1: Any?, flag: Boolean, object2: Any?, kind: Int) {
        this.kind = kind
        this.secondary = object1
        this.primary = object2
    }

    /**
     * Only secondary is set; primary stays null.
     */
    constructor(payload: PayloadSource) {
        kind = 15
        secondary = payload
    }

    /**
     * Resolves the package that owns a known string resource so getStringByName can look names up
     * inside that package.
     */
    constructor(context: Context) {
        this.kind = 10
        Require.nonNull(context)
        val resources = context.resources
        this.primary = resources
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    /**
     * Starts an empty parameter list that appendParam fills and toString renders, prefixed with
     * the owner's simple class name.
     */
    constructor(owner: Any?) {
        this.kind = 9
        this.secondary = owner
        this.primary = ArrayList<String>()
    }

    /**
     * Only the name and logger are kept; options is not stored.
     */
    constructor(name: String, logger: g_2, options: ApiCallOptions?) {
        this.kind = 2
        this.secondary = name
        this.primary = logger
    }

    /**
     * The MiddleTrimmer is the fallback trimStackTrace applies when the trimmer in the array
     * leaves more than 1024 frames.
     */
    constructor(trimmers: Array<StackTraceTrimmer>) {
        this.kind = 5
        this.primary = trimmers
        this.secondary = MiddleTrimmer()
    }

    constructor(target: ReportTarget, input: ReportInput) {
        this.kind = 1
        this.primary = target
        this.secondary = ReportMapper.map(input)
    }

    /**
     * One BoundFlags is reused and overwritten by every isViewFullyVisible and
     * findFirstMatchingView call instead of allocating per child.
     */
    constructor(y: Y_2) {
        this.kind = 22
        this.primary = y
        val flags = BoundFlags()
        flags.flags = 0
        this.secondary = flags
    }

    /**
     * Builds parallel color and position arrays; positions needs at least as many entries as
     * colors, or the copy throws IndexOutOfBoundsException. Three colors give IntArray(3) and
     * FloatArray(3).
     */
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        this.kind = 12
        val size = colors.size
        this.primary = IntArray(size)
        this.secondary = FloatArray(size)
        for (index in 0 until size) {
            (primary as IntArray)[index] = colors[index]
            (secondary as FloatArray)[index] = positions[index]
        }
    }

    /**
     * Two colors are spread evenly, placing them at 0 and 1.
     */
    constructor(first: Int, second: Int) {
        this.kind = 12
        this.primary = intArrayOf(first, second)
        this.secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three colors sit at the start, middle and end: 0, 0.5 and 1.
     */
    constructor(first: Int, second: Int, third: Int) {
        this.kind = 12
        this.primary = intArrayOf(first, second, third)
        this.secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * The Rect is scratch space that the ViewPager branch of onApplyInsets reuses on every
     * dispatch.
     */
    constructor(pager: ViewPager) {
        this.kind = 24
        this.secondary = pager
        this.primary = Rect()
    }

    constructor(animator: Animator) {
        kind = 18
        primary = null
        secondary = animator
    }

    /**
     * Loads the parent's and the child's bounds from the Y_2 helper into the shared BoundFlags,
     * then tests them against one fixed flag mask and returns whether they match.
     */
    fun isViewFullyVisible(view: View): Boolean {
        val boundsHelper = primary as Y_2
        val parentStart = boundsHelper.d()
        val parentEnd = boundsHelper.c()
        val childStart = boundsHelper.b(view)
        val childEnd = boundsHelper.a(view)
        val boundFlags = secondary as BoundFlags
        boundFlags.parentStart = parentStart
        boundFlags.parentEnd = parentEnd
        boundFlags.childStart = childStart
        boundFlags.childEnd = childEnd
        boundFlags.flags = 24579
        return boundFlags.matches()
    }

    /**
     * Takes the pre (flag 4) or post (flag 8) info for a holder and clears that bit. For example,
     * with record flags 12, flag 4 leaves 8 and returns b while keeping the entry; a later flag 8
     * leaves 0, returns c and drops the entry.
     */
    fun popViewInfo(holder: ViewHolder, flag: Int): ItemHolderInfo? {
        val map = primary as KeyedArrayMap
        val indexOfKey = map.indexOfKey(holder)
        // Holders with no record yield null.
        if (indexOfKey < 0) {
            return null
        }
        val record = map.valueAt(indexOfKey) as y0_2?
        if (record != null) {
            var flags = record.a
            // When the requested bit is not set, null is returned and the flag value is never
            // validated.
            if ((flags and flag) != 0) {
                flags = flags and flag.inv()
                record.a = flags
                val info: ItemHolderInfo?
                if (flag == 4) {
                    info = record.b
                } else {
                    // Reached only when the bit is set, so any flag other than 4 or 8 that matches
                    // a set bit throws here.
                    if (flag != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    info = record.c
                }
                // Once neither bit 4 nor bit 8 is left, the entry is removed and the cleared
                // record is handed back through y0_2.d.c.
                if ((flags and 12) == 0) {
                    map.removeAt(indexOfKey)
                    record.a = 0
                    record.b = null
                    record.c = null
                    y0_2.d.c(record)
                }
                return info
            }
        }
        return null
    }

    /**
     * Drops every trace of a holder: its slot in the long-keyed array first, then its info record.
     */
    fun removeViewHolder(holder: ViewHolder) {
        val oldHolders = secondary as LongKeyedArray
        var index = oldHolders.size() - 1
        while (index >= 0) {
            // Compares by identity, scanning from the last slot down, and stops at the first
            // match.
            if (holder !== oldHolders.valueAt(index)) {
                index--
                continue
            }
            val values = oldHolders.values
            // Marks the slot DELETED and sets garbage instead of removing it, so the array is not
            // shifted here.
            if (values[index] !== ContainerMarkers.DELETED) {
                values[index] = ContainerMarkers.DELETED
                oldHolders.garbage = true
            }
            break
        }
        val map = primary as KeyedArrayMap
        // The record is reset before y0_2.d.c receives it, so no stale info travels with it.
        val record = map.remove(holder) as y0_2?
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            y0_2.d.c(record)
        }
    }

    /**
     * Clears only bit 1 and keeps the entry even if its flags drop to zero; holders without a
     * record are ignored.
     */
    fun clearPreFlag(holder: ViewHolder) {
        val record = (primary as KeyedArrayMap).get(holder) as y0_2?
        if (record == null) {
            return
        }
        record.a = record.a and 1.inv()
    }

    fun appendParam(obj: Any?, name: String?) {
        // Stores the pair as "name=obj"; a null name or value shows up as "null" in the text.
        val arrayList = primary as ArrayList<String?>?
        arrayList!!.add(name + "=" + obj)
    }

    /**
     * Creates a record through y0_2.a() on first use, then stores the post info in c and sets bit
     * 8, which popViewInfo(holder, 8) later takes back out.
     */
    fun setPostInfo(holder: ViewHolder, info: ItemHolderInfo?) {
        val map = primary as KeyedArrayMap
        var record = map.get(holder) as y0_2?
        if (record == null) {
            record = y0_2.a()
            map.put(holder, record)
        }
        record.c = info
        record.a = record.a or 8
    }

    override fun trimStackTrace(stackTraceElementArr: Array<StackTraceElement>): Array<StackTraceElement> {
        var trimmedStackTrace: Array<StackTraceElement> = stackTraceElementArr
        // Traces of 1024 frames or fewer come back unchanged.
        if (stackTraceElementArr.size <= 1024) {
            return trimmedStackTrace
        }
        val trimmers = primary as Array<StackTraceTrimmer>
        // Only the trimmer at index 0 is consulted.
        for (index in 0 until 1) {
            val trimmer = trimmers[index]
            if (trimmedStackTrace.size <= 1024) {
                break
            }
            trimmedStackTrace = trimmer.trimStackTrace(stackTraceElementArr)
        }
        // If more than 1024 frames still remain, MiddleTrimmer cuts the rest. For example, 2000
        // frames trimmed to 1500 by the first trimmer then go through MiddleTrimmer.
        return if (trimmedStackTrace.size > 1024) {
            (secondary as MiddleTrimmer).trimStackTrace(trimmedStackTrace)
        } else {
            trimmedStackTrace
        }
    }

    fun getStringByName(name: String?): String? {
        val resources = primary as Resources?
        val identifier = resources!!.getIdentifier(name, "string", secondary as String?)
        // getIdentifier returns 0 when no string of that name exists in the package, which is
        // reported as null.
        return if (identifier == 0) null else resources.getString(identifier)
    }

    /**
     * Maps a backend name to a CctBackendFactory instance. The name-to-class map is built from
     * manifest metadata on the first call and cached in secondary, so later calls, even with an
     * empty map, skip the PackageManager.
     */
    fun getBackendFactory(backendName: String?): CctBackendFactory? {
        if (secondary == null) {
            val context = primary as Context
            val bundle: BaseBundle? = try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA
                    )
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }
            // Any failure to read metadata caches an empty map, so every lookup after it returns
            // null.
            secondary = if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                Collections.emptyMap<String, String>()
            } else {
                val hashMap = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Only String values under keys starting with "backend:" count; each value is
                    // a comma-separated list of backend names.
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val trim = part.trim()
                            if (!trim.isEmpty()) {
                                // substring(8) removes the eight-character "backend:" prefix. Key
                                // "backend:a.B" with value "cct, x" maps both "cct" and "x" to
                                // "a.B", and empty pieces are skipped. When two keys list the same
                                // name, the one iterated later wins.
                                hashMap[trim] = key.substring(8)
                            }
                        }
                    }
                }
                hashMap
            }
        }
        // An unknown backend name returns null without touching reflection.
        val className = (secondary as Map<String?, String?>)[backendName] ?: return null
        // Needs a no-argument constructor; reflection failures are logged and end in null.
        try {
            return Class.forName(className)
                .asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Removes count slots at position from the IntArray and re-numbers the tracked list. Nothing
     * happens when no array exists or position is at or beyond its end.
     */
    fun onItemsRemoved(position: Int, count: Int) {
        val intArray = primary as IntArray?
        if (intArray == null) {
            return
        }
        if (position >= intArray.size) {
            return
        }
        val end = position + count
        // Ensures index end exists so the shift below has a tail to read from.
        ensureCapacity(end)
        val grown = primary as IntArray
        // Slides the tail left over the removed slots; the last count slots are then filled with
        // -1, the marker for an empty slot.
        java.lang.System.arraycopy(
            grown,
            end,
            grown,
            position,
            grown.size - position - count
        )
        val cleared = primary as IntArray
        Arrays.fill(cleared, cleared.size - count, cleared.size, -1)
        val arrayList = secondary as ArrayList<w0_2>?
        if (arrayList == null) {
            return
        }
        // Walks backwards so removeAt never skips an element. With position 2 and count 3, entries
        // at 2 through 4 are dropped and an entry at 7 becomes 4.
        for (index in arrayList.size - 1 downTo 0) {
            val item = (secondary as ArrayList<w0_2>)[index]
            val itemPosition = item.a
            if (itemPosition >= position) {
                if (itemPosition < end) {
                    (secondary as ArrayList<w0_2>).removeAt(index)
                } else {
                    item.a = itemPosition - count
                }
            }
        }
    }

    /**
     * Opens count empty slots at position and moves tracked entries at or after it up by count;
     * values pushed past the array's end are lost.
     */
    fun onItemsInserted(position: Int, count: Int) {
        val intArray = primary as IntArray?
        if (intArray == null) {
            return
        }
        if (position >= intArray.size) {
            return
        }
        val end = position + count
        ensureCapacity(end)
        val grown = primary as IntArray
        // Slides the tail right; the opened range is then set to -1. With position 3 and count 2,
        // slots 3 and 4 become -1 and an entry at 3 becomes 5.
        java.lang.System.arraycopy(
            grown,
            position,
            grown,
            end,
            grown.size - position - count
        )
        Arrays.fill(primary as IntArray, position, end, -1)
        val arrayList = secondary as ArrayList<w0_2>?
        if (arrayList == null) {
            return
        }
        for (index in arrayList.size - 1 downTo 0) {
            val item = (secondary as ArrayList<w0_2>)[index]
            val itemPosition = item.a
            if (itemPosition >= position) {
                item.a = itemPosition + count
            }
        }
    }

    /**
     * Valid for kind 20 and the default kind, which both keep a SparseIntArray in primary.
     */
    fun clearSparseArray() {
        (primary as SparseIntArray).clear()
    }

    /**
     * Keeps the array's size but marks every slot -1, and drops the tracked list so the shift
     * methods stop updating entries.
     */
    fun reset() {
        val array = primary as IntArray?
        if (array != null) {
            Arrays.fill(array, -1)
        }
        secondary = null
    }

    /**
     * Grows the IntArray so that index nRequested exists, keeping existing values and filling new
     * slots with -1.
     */
    fun ensureCapacity(nRequested: Int) {
        val intArray = primary as IntArray?
        if (intArray == null) {
            // The first allocation takes at least 11 slots: nRequested 4 gives max(4, 10) + 1 =
            // 11.
            val array = IntArray((Math.max(nRequested, 10)) + 1)
            primary = array
            Arrays.fill(array, -1)
            return
        }
        // An array that already has index nRequested is left alone.
        if (nRequested < intArray.size) {
            return
        }
        var length = intArray.size
        // Doubles until the length is greater than nRequested: size 11 with a request of 30 grows
        // to 22, then 44.
        while (length <= nRequested) {
            length *= 2
        }
        val grown = IntArray(length)
        java.lang.System.arraycopy(intArray, 0, grown, 0, intArray.size)
        primary = grown
        Arrays.fill(grown, intArray.size, grown.size, -1)
    }

    /**
     * Searches children from start toward end, with end excluded, and returns the first child
     * whose bounds match flagsGt. Failing that, it returns the last child that matched flagsLt, or
     * null.
     */
    fun findFirstMatchingView(
        start: Int, end: Int, flagsGt: Int,
        flagsLt: Int
    ): View? {
        val layoutManager = primary as Y_2
        val parentStart = layoutManager.d()
        val parentEnd = layoutManager.c()
        // The direction follows the arguments: start 0 and end 5 visit 0 through 4, while start 4
        // and end -1 visit 4 down to 0.
        val step = if (end > start) 1 else -1
        var view: View? = null
        var index = start
        while (index != end) {
            val child: View = when (layoutManager.a) {
                0 -> layoutManager.b.u(index)
                else -> layoutManager.b.u(index)
            }
            val childStart = layoutManager.b(child)
            val childEnd = layoutManager.a(child)
            val boundFlags = secondary as BoundFlags
            boundFlags.parentStart = parentStart
            boundFlags.parentEnd = parentEnd
            boundFlags.childStart = childStart
            boundFlags.childEnd = childEnd
            // A zero mask turns that test off, so callers can ask for only one kind of match.
            if (flagsGt != 0) {
                boundFlags.flags = flagsGt
                if (boundFlags.matches()) {
                    return child
                }
            }
            if (flagsLt != 0) {
                boundFlags.flags = flagsLt
                if (boundFlags.matches()) {
                    view = child
                }
            }
            index += step
        }
        return view
    }

    /**
     * Reports a failed scan by posting an ErrorState built from the exception's hash code;
     * postValue lets this run off the main thread.
     */
    override fun onFailure(exc: Exception) {
        val session = secondary as ScanSession
        exc.toString()
        MiddleTrimmer.noteFailure()
        val viewModel: TvDeviceViewModel = session.viewModel as DiscoveryViewModel
        viewModel.devicesLiveData.postValue(ErrorState(exc.hashCode()))
    }

    /**
     * Handles a newly found device. A null device, one already in the registry or one that is not
     * a MediaRenderer:1 is ignored; otherwise the device is added and its stored TV entry is
     * created or updated.
     */
    override fun onDeviceFound(device: DeviceInfo?) {
        if (device != null) {
            val registry = primary as DeviceRegistry
            val serial = device.serialNumber
            // Devices count as the same when the part of the serial after the first ':' matches
            val known = registry.devices.firstOrNull {
                // Only the text between the first and second ':' is compared: "uuid:abc:x" and
                // "uuid:abc:y" both give "abc", so the second device counts as known.
                it.serialNumber.substringAfter(':').substringBefore(':') ==
                    serial.substringAfter(':').substringBefore(':')
            }
            if (known == null && device.deviceType == "urn:schemas-upnp-org:device:MediaRenderer:1") {
                registry.devices.add(device)
                val session = secondary as ScanSession
                val viewModel = session.viewModel as DiscoveryViewModel
                // Saved entities are matched on the key DeviceKeyBuilder builds from the full
                // serial, not on the trimmed segment used above.
                val saved = viewModel.getAllDevices().firstOrNull { (it as TvEntity).serial == DeviceKeyBuilder.build(serial) }
                val target = session.registry as DeviceRegistry
                // Devices with no saved entity are added; known ones are updated. Both jobs run in
                // the view model's scope and receive the session's registry.
                if (saved == null) {
                    Launcher.launch(viewModel.viewModelScope, null, AddTvJob(viewModel, target, device, null), 3)
                    return
                }
                Launcher.launch(viewModel.viewModelScope, null, UpdateTvJob(viewModel, target, device, null), 3)
            }
        }
    }

    /**
     * Kind 8 applies system-window insets to a bottom sheet's padding, margins and peek height;
     * every other kind spreads the insets over a ViewPager's children.
     */
    override fun onApplyInsets(view: View, insets: InsetsWrapper): InsetsWrapper {
        when (kind) {
            8 -> {
                val padding = secondary as RelativePadding
                val start = padding.start
                val state = primary as SheetInsetsState
                val impl = insets.impl
                val systemInsets: Insets = impl.getInsets(7)
                val gestureInsets: Insets = impl.getInsets(32)
                val behavior = state.behavior as BottomSheetBehavior<*>
                BottomSheetBehaviorAccess.setInsetTop(behavior, systemInsets.top)
                val isRtl = ViewUtils.isLayoutRtl(view)
                // Padding is rebuilt from the RelativePadding plus the current insets rather than
                // the view's current padding, so repeated inset dispatches do not stack.
                var paddingBottom = view.paddingBottom
                var paddingLeft = view.paddingLeft
                var paddingRight = view.paddingRight
                val padBottom = BottomSheetBehaviorAccess.paddingBottomSystemWindowInsets(behavior)
                // The bottom inset is recorded on the behavior and added to the base bottom
                // padding only when the behavior is set to pad for system windows.
                if (padBottom) {
                    BottomSheetBehaviorAccess.setInsetBottom(behavior, insets.systemBottom())
                    paddingBottom = BottomSheetBehaviorAccess.insetBottom(behavior) + padding.bottom
                }
                val end = padding.end
                val left = systemInsets.left
                if (BottomSheetBehaviorAccess.paddingLeftSystemWindowInsets(behavior)) {
                    // In RTL the end padding belongs on the left, so with start 16, end 8 and a
                    // left inset of 0 the left padding becomes 8.
                    paddingLeft = (if (isRtl) end else start) + left
                }
                val right = systemInsets.right
                if (BottomSheetBehaviorAccess.paddingRightSystemWindowInsets(behavior)) {
                    paddingRight = (if (!isRtl) end else start) + right
                }
                // Each margin changes only when its value differs, and layoutParams is reassigned
                // only then to avoid asking for a layout that changes nothing.
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                var changed = false
                if (BottomSheetBehaviorAccess.marginLeftSystemWindowInsets(behavior) && layoutParams.leftMargin != left) {
                    layoutParams.leftMargin = left
                    changed = true
                }
                if (BottomSheetBehaviorAccess.marginRightSystemWindowInsets(behavior) && layoutParams.rightMargin != right) {
                    layoutParams.rightMargin = right
                    changed = true
                }
                if (BottomSheetBehaviorAccess.marginTopSystemWindowInsets(behavior) && layoutParams.topMargin != systemInsets.top) {
                    layoutParams.topMargin = systemInsets.top
                    changed = true
                }
                if (changed) {
                    view.layoutParams = layoutParams
                }
                view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
                val trackGesture = state.trackGestureInsets
                if (trackGesture) {
                    BottomSheetBehaviorAccess.setGestureInsetBottom(behavior, gestureInsets.bottom)
                }
                // The peek height is recomputed only when a bottom inset may have changed.
                if (padBottom || trackGesture) {
                    BottomSheetBehaviorAccess.updatePeekHeight(behavior)
                }
                // The insets are returned unconsumed, so the sheet's children still receive them.
                return insets
            }
            else -> {
                var applied = ViewInsets.applyInsets(view, insets)
                // When the pager itself consumed the insets, they are returned as they are.
                if (!applied.impl.isConsumed()) {
                    val rect = primary as Rect
                    rect.left = applied.systemLeft()
                    rect.top = applied.systemTop()
                    rect.right = applied.systemRight()
                    rect.bottom = applied.systemBottom()
                    val pager: ViewGroup = secondary as ViewPager
                    val childCount = pager.childCount
                    // Every child gets the same pager insets, so one child consuming them does not
                    // starve the next, and each side keeps the smallest value any child left. With
                    // a pager top of 24 and children leaving 0 and 24, the top becomes 0.
                    for (index in 0 until childCount) {
                        val childInsets = ViewInsets.dispatchInsets(pager.getChildAt(index), applied)
                        rect.left = Math.min(childInsets.systemLeft(), rect.left)
                        rect.top = Math.min(childInsets.systemTop(), rect.top)
                        rect.right = Math.min(childInsets.systemRight(), rect.right)
                        rect.bottom = Math.min(childInsets.systemBottom(), rect.bottom)
                    }
                    applied = applied.replaceSystemInsets(rect.left, rect.top, rect.right, rect.bottom)
                }
                return applied
            }
        }
    }

    override fun getCues(timeUs: Long): List<Cue> {
        when (kind) {
            16 -> {
                // Kind 16 keeps event times in secondary and a parallel list of cue lists in
                // primary; an index of -1 yields no cues.
                val index = SearchUtil.floorIndexInList(secondary as ArrayList<Long>, timeUs, false)
                return if (index == -1) {
                    Collections.emptyList()
                } else {
                    (primary as ArrayList<*>)[index] as List<Cue>
                }
            }
            else -> {
                // Other kinds use a LongArray of times beside a Cue array with one cue per time.
                val index = SearchUtil.floorIndex(secondary as LongArray, timeUs, false)
                if (index != -1) {
                    val cue = (primary as Array<Cue>)[index]
                    // Cue.EMPTY marks a span with no text and is reported as an empty
                    // list.
                    if (cue !== Cue.EMPTY) {
                        return Collections.singletonList(cue)
                    }
                }
                return Collections.emptyList()
            }
        }
    }

    override fun getEventTime(index: Int): Long {
        when (kind) {
            16 -> {
                // The index must lie in 0 until the event count. Otherwise Assertions.checkArgument
                // rejects it.
                Assertions.checkArgument(index >= 0)
                val times = secondary as ArrayList<Long>
                Assertions.checkArgument(index < times.size)
                return times[index]
            }
            else -> {
                // The array path enforces the same index bounds as the list path.
                Assertions.checkArgument(index >= 0)
                val times = secondary as LongArray
                Assertions.checkArgument(index < times.size)
                return times[index]
            }
        }
    }

    /**
     * Kind 16 counts the time list; any other kind counts the LongArray.
     */
    override fun getEventTimeCount(): Int {
        return when (kind) {
            16 -> (secondary as ArrayList<*>).size
            else -> (secondary as LongArray).size
        }
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        when (kind) {
            16 -> {
                val times = secondary as ArrayList<Long>
                // A miss returns the inverted insertion point, so inv() gives the first time after
                // timeUs.
                var index = Collections.binarySearch(times, timeUs)
                if (index < 0) {
                    index = index.inv()
                } else {
                    val size = times.size
                    // binarySearch may land on any copy of a repeated time, so the loop steps past
                    // all of them. For times [0, 10, 10, 20] and timeUs 10 it ends at 3.
                    while (++index < size && times[index].compareTo(timeUs) == 0) {
                    }
                }
                // -1 means no later event; timeUs 25 in that example gives insertion point 4,
                // which equals the size.
                return if (index < times.size) index else -1
            }
            else -> {
                val times = secondary as LongArray
                // The array path gets its first later index from SearchUtil.ceilIndex and uses the
                // same -1 rule.
                val index = SearchUtil.ceilIndex(times, timeUs, false)
                return if (index < times.size) index else -1
            }
        }
    }

    override suspend fun collect(collector: DataCollector) {
        // Kind 6 runs the upstream flow and hands any caught error, together with the collector,
        // to the handler; other kinds pass each value through the stored block on the way to the
        // collector.
        when (kind) {
            6 -> {
                val error = FlowErrors.catchErrors(primary as DataFlow, collector)
                if (error != null) {
                    (secondary as FlowErrorHandler).handle(collector, error)
                }
            }
            else -> {
                (primary as DataFlow).collect(TransformCollector(collector, secondary as SuspendBlock))
            }
        }
    }

    /**
     * secondary here is another DeviceFoundCallback whose own secondary holds the task map;
     * completing the task removes this completion source from that map.
     */
    override fun onComplete(task: Task<Any?>) {
        ((secondary as DeviceFoundCallback).secondary as MutableMap<Any?, Any?>)
            .remove(primary as TaskCompletionSource<*>)
    }

    fun deliverResult(result: LoadResult) {
        val code = result.code
        val executor = secondary as Executor
        val callback = primary as LoadCallback
        // Code 0 delivers the value; any other code becomes a failure carrying that code. Both
        // paths go through the executor instead of calling the callback directly.
        if (code == 0) {
            executor.execute(DispatchRunnable(callback, false, result.value, 24))
        } else {
            executor.execute(FailureDelivery(code, 1, callback))
        }
    }

    fun failPending(includeAll: Boolean, status: Status) {
        // Each map is copied while its own lock is held, and the copies are walked after the locks
        // are released, so callbacks can change the live maps while this loop runs.
        val pendingResults = synchronized(primary as Map<*, *>) {
            HashMap<Any?, Any?>(primary as Map<*, *>)
        }
        val pendingTasks = synchronized(secondary as Map<*, *>) {
            HashMap<Any?, Any?>(secondary as Map<*, *>)
        }
        // Without includeAll, only entries marked true are failed.
        for ((key, value) in pendingResults) {
            if (!includeAll && !(value as Boolean)) {
                continue
            }
            (key as BasePendingResult<*>).forceFailureUnlessReady(status)
        }
        // trySetException leaves tasks that already finished untouched.
        for ((key, value) in pendingTasks) {
            if (!includeAll && !(value as Boolean)) {
                continue
            }
            (key as TaskCompletionSource<*>).trySetException(ApiException(status))
        }
    }

    /**
     * Runs the settings fetch on the fetcher's executor and blocks the calling thread until it
     * finishes. A non-null JSON result is cached to a file, the instance id is saved and the
     * pending settings task is completed; the returned task always succeeds with null.
     */
    override fun then(result: Void?): Task<Void?> {
        val json = (primary as SettingsFetcher).workers.executor.submit(FetchTask(this, 1)).get() as JSONObject?
        if (json != null) {
            val controller = secondary as SettingsController
            val settings: SettingsData = (controller.parser as TaggedDelegate).parseSettings(json)
            val expiresAt = settings.expiresAt
            val cache = controller.cache as CachedFile
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            var writer: FileWriter? = null
            try {
                // expires_at is written into the JSON before caching, so the cached file carries
                // the expiry. Write errors are logged, and the settings are still applied.
                json.put("expires_at", expiresAt)
                writer = FileWriter(cache.file as File)
                writer.write(json.toString())
                writer.flush()
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                Closeables.closeQuietly(writer, "Failed to close settings writer.")
            }
            SettingsController.logSettings("Loaded settings: ", json)
            val instanceId = (controller.request as SettingsRequest).instanceId
            // Stores the request's instance id under existing_instance_identifier in private
            // shared preferences.
            val edit =
                (controller.context as Context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            edit.putString("existing_instance_identifier", instanceId)
            // Current settings are set before the pending task completes, so code woken by that
            // task can read them; trySetResult does nothing if the task already finished.
            edit.apply()
            (controller.currentSettings as AtomicReference<Any?>).set(settings)
            ((controller.pendingTask as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(settings)
        }
        return Tasks.forResult(null)
    }

    override fun toString(): String {
        when (kind) {
            9 -> {
                // Kind 9 renders the owner's simple name and the appended pairs, such as "Foo{x=1,
                // y=2}"; other kinds use the default toString.
                val builder = StringBuilder(100)
                builder.append(secondary!!.javaClass.simpleName)
                builder.append('{')
                val params = primary as ArrayList<String>
                val size = params.size
                for (index in 0 until size) {
                    builder.append(params[index])
                    if (index < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun create(kind: ImpressionKind, owner: ImpressionOwner): DeviceFoundCallback {
            // DEFINED_BY_JAVASCRIPT is allowed only when JavaScript owns the impression.
            if (kind == ImpressionKind.DEFINED_BY_JAVASCRIPT && owner != ImpressionOwner.JAVASCRIPT) {
                throw IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
            }
            // Kind 4, built with the reversed-argument constructor: owner goes in primary and the
            // impression kind in secondary.
            return DeviceFoundCallback(kind, false, owner, 4)
        }

        @JvmStatic
        fun countWrapped(itemCount: Int, span: Int): Int {
            // For span 1 or more, rows resets every time it reaches span, so the result is
            // itemCount / span rounded down: 5 items with span 2 give 2, and 0 items give 0.
            var rows = 0
            var index = 0
            var row = 0
            while (index < itemCount) {
                rows++
                if (rows == span) {
                    row++
                    rows = 0
                } else if (rows > span) {
                    row++
                    rows = 1
                }
                index++
            }
            // With span 0, rows stays above span, so every item adds one and the end check adds
            // one more: 2 items give 3.
            return if (rows + 1 > span) row + 1 else row
        }
    }
}
