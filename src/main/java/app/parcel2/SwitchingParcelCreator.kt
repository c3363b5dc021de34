/*
 * Decodes Android Parcels into objects and allocates typed arrays for them, choosing the class
 * from the kind number fixed when the creator is built. newArray and createFromParcel each switch
 * on kind, with branches for 0 through 28 and an else branch for every other value that maps to
 * SleepClassifyEvent. Most branches read a self-delimited object. validateObjectHeader yields an
 * end position, a loop reads one header per field and dispatches on it, ids with no branch go to
 * skipUnknownField, and ensureAtEnd is called before the values reach a constructor or a freshly
 * built object. Kinds 0 and 2 pass the parcel to the type's own constructor, while kinds 1, 5, 6
 * and 7 read a fixed sequence of values with no object header. The creator holds no state besides
 * kind, so each call depends only on the parcel it is given.
 */
package app.parcel2

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.location.Location
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

import com.google.android.exoplayer2.container.XmpData
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.formats.PublisherAdViewOptions
import com.google.android.gms.ads.internal.offline.buffering.zza
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.gms.ads.internal.overlay.zzc
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.util.zzbb
import com.google.android.gms.ads.internal.zzl
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.internal.location.zzaa
import com.google.android.gms.internal.location.zzba
import com.google.android.gms.internal.location.zzbc
import com.google.android.gms.internal.location.zzbe
import com.google.android.gms.internal.location.zzj
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStates
import com.google.android.gms.location.SleepClassifyEvent
import com.google.android.gms.location.zzbj
import com.google.android.gms.location.zzbo
import com.google.android.gms.location.zzbq
import com.google.android.gms.location.zzs
import com.google.android.play.core.review.ReviewInfo

import ipc.BinderProxy
import ipc.ParcelConstants
import ipc.RemoteServiceInterface

import review.PendingIntentWithFlag

import safeparcel.ParcelReader

// kind selects which type this creator reads and allocates
class SwitchingParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Allocates an array whose runtime element class depends on kind. For example, kind 21 with
     * size 3 yields a LocationRequest array of three nulls. Kinds 0 through 28 each name a class,
     * and every other value, negatives included, gets a SleepClassifyEvent array.
     */
    override fun newArray(size: Int): Array<Any?> {
        // The cast to Array<Any?> succeeds because JVM arrays are covariant, but the array keeps
        // its element class. Storing an object of another class into it therefore throws
        // ArrayStoreException at runtime.
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            // The numbering here has to match the branches of createFromParcel. Adding or
            // renumbering a kind in one switch but not the other pairs arrays of one class with
            // objects decoded for a different kind.
            0 -> arrayOfNulls<XmpData>(size)
            1 -> arrayOfNulls<ResultReceiver>(size)
            2 -> arrayOfNulls<DrmInitData>(size)
            3 -> arrayOfNulls<AdManagerAdViewOptions>(size)
            4 -> arrayOfNulls<PublisherAdViewOptions>(size)
            5 -> arrayOfNulls<ReviewInfo>(size)
            6 -> arrayOfNulls<ActivityResult>(size)
            7 -> arrayOfNulls<IntentSenderRequest>(size)
            8 -> arrayOfNulls<zzl>(size)
            9 -> arrayOfNulls<zzaa>(size)
            10 -> arrayOfNulls<zzba>(size)
            11 -> arrayOfNulls<zzbc>(size)
            12 -> arrayOfNulls<zzbe>(size)
            13 -> arrayOfNulls<zzj>(size)
            // The full package is written here because the simple name zzl already refers to the
            // imported ads class used by kind 8.
            14 -> arrayOfNulls<com.google.android.gms.internal.location.zzl>(size)
            15 -> arrayOfNulls<zza>(size)
            16 -> arrayOfNulls<zzc>(size)
            17 -> arrayOfNulls<AdOverlayInfoParcel>(size)
            18 -> arrayOfNulls<zzbb>(size)
            19 -> arrayOfNulls<GeofencingRequest>(size)
            20 -> arrayOfNulls<LocationAvailability>(size)
            21 -> arrayOfNulls<LocationRequest>(size)
            22 -> arrayOfNulls<LocationResult>(size)
            23 -> arrayOfNulls<zzbj>(size)
            24 -> arrayOfNulls<LocationSettingsRequest>(size)
            25 -> arrayOfNulls<LocationSettingsResult>(size)
            26 -> arrayOfNulls<LocationSettingsStates>(size)
            27 -> arrayOfNulls<zzbo>(size)
            28 -> arrayOfNulls<zzbq>(size)
            else -> arrayOfNulls<SleepClassifyEvent>(size)
        } as Array<Any?>
    }

    /**
     * Reads one object for this creator's kind, starting at the parcel's current position. The
     * branches are not in numeric order, but each kind from 0 to 28 has exactly one, and the final
     * else takes all other values. The result is typed Any?, so callers cast it to the class they
     * expect.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (kind) {
            // Kind 20 builds LocationAvailability by assigning fields after construction. Ids 1 to
            // 5 go to a, b_3, c, d and e in that order. An id absent from the parcel leaves the
            // starting value set below; for example, d stays 1000 and c stays 0.
            20 -> {
                // validateObjectHeader consumes this object's header and returns an absolute
                // parcel position, which the loop compares with dataPosition() to know when the
                // object's fields are done.
                val end = ParcelReader.validateObjectHeader(parcel)
                // data stays null unless id 5 supplies an array of zzbo, the same class that kind
                // 27 builds.
                var data: Array<zzbo>? = null
                var cellStatus = 1
                var locationStatus = 1
                var elapsedRealtimeNanos = 0L
                var accuracyStatus = 1000
                // The loop runs until the position reaches end, so fields may arrive in any order.
                // If an id repeats, it is read again and the later value replaces the earlier one.
                while (parcel.dataPosition() < end) {
                    // The header is consumed here and its value by the ParcelReader call in the
                    // matching branch. Every branch, the skip branch included, has to advance past
                    // the value, or the next loop turn would read value bytes as a header.
                    val header = parcel.readInt()
                    // toChar keeps only the low 16 bits of the header, so a header of 0x00080003
                    // selects field 3. The full header is still passed on, so ParcelReader can
                    // read the value that follows.
                    when (header.toChar()) {
                        '\u0001' -> cellStatus = ParcelReader.readInt(parcel, header)
                        '\u0002' -> locationStatus = ParcelReader.readInt(parcel, header)
                        '\u0003' -> elapsedRealtimeNanos = ParcelReader.readLong(parcel, header)
                        '\u0004' -> accuracyStatus = ParcelReader.readInt(parcel, header)
                        '\u0005' -> data = ParcelReader.createTypedArray(parcel, header, zzbo.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // This call comes after the loop has left the position at or beyond end and before
                // any object is built, so if it throws, no object is created for this read.
                ParcelReader.ensureAtEnd(parcel, end)
                // LocationAvailability is created with no arguments and then filled through apply,
                // so each of the five assigned fields ends up with either the parcel's value or
                // the default chosen above.
                return LocationAvailability().apply {
                    d = accuracyStatus
                    a = cellStatus
                    b_3 = locationStatus
                    c = elapsedRealtimeNanos
                    e = data
                }
            }
            // Kind 22 holds one list of Location objects at id 1. When that id is absent,
            // LocationResult receives the value held in LocationResult.b_3 instead of null.
            22 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var locations: List<Location>? = LocationResult.b_3
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> locations = ParcelReader.createTypedList(parcel, header, Location.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The list goes to the constructor as read, so a parcel whose id 1 holds an empty
                // list gives an empty result rather than the default.
                return LocationResult(locations)
            }
            // Kind 23 reads up to three strings, at ids 1, 2 and 5. Ids 3 and 4 have no branch and
            // go to skipUnknownField like any other unknown id.
            23 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                // All three strings start non-null. A field missing from the parcel reaches zzbj
                // with that starting value, while a field that is present takes whatever
                // createString returns.
                var fifth: String? = ""
                var first: String? = ""
                var second: String? = ""
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> first = ParcelReader.createString(parcel, header)
                        '\u0002' -> second = ParcelReader.createString(parcel, header)
                        '\u0005' -> fifth = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The constructor takes the id 5 string first and then ids 1 and 2, so its
                // argument order differs from the id order. Keep that mapping when adding fields.
                return zzbj(fifth, first, second)
            }
            // Kind 24 combines a LocationRequest list (id 1), two booleans (ids 2 and 3) and one
            // nested zzbj (id 5), the class kind 23 builds. Id 4 has no branch. The list and the
            // nested object stay null when absent, and the booleans stay false.
            24 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var requests: List<LocationRequest>? = null
                var firstFlag = false
                var secondFlag = false
                var extra: zzbj? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> requests = ParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR)
                        '\u0002' -> firstFlag = ParcelReader.readBoolean(parcel, header)
                        '\u0003' -> secondFlag = ParcelReader.readBoolean(parcel, header)
                        '\u0005' -> extra = ParcelReader.createParcelable(parcel, header, zzbj.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return LocationSettingsRequest(requests, firstFlag, secondFlag, extra)
            }
            // Kind 25 pairs a Status from id 1 with a LocationSettingsStates from id 2, the class
            // kind 26 builds. Either one stays null when its id is absent.
            25 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var status: Status? = null
                var locationSettingsStates: LocationSettingsStates? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> status = ParcelReader.createParcelable(parcel, header, Status.CREATOR)
                        '\u0002' -> locationSettingsStates = ParcelReader.createParcelable(parcel, header, LocationSettingsStates.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return LocationSettingsResult(status, locationSettingsStates)
            }
            // Kind 26 reads six booleans from ids 1 to 6 and passes them in id order. Each
            // defaults to false, so an object with no fields yields six false arguments.
            26 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value = false
                var isGpsUsable = false
                var isNetworkLocationUsable = false
                var isBleUsable = false
                var fifthFlag = false
                var sixthFlag = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> value = ParcelReader.readBoolean(parcel, header)
                        '\u0002' -> isGpsUsable = ParcelReader.readBoolean(parcel, header)
                        '\u0003' -> isNetworkLocationUsable = ParcelReader.readBoolean(parcel, header)
                        '\u0004' -> isBleUsable = ParcelReader.readBoolean(parcel, header)
                        '\u0005' -> fifthFlag = ParcelReader.readBoolean(parcel, header)
                        '\u0006' -> sixthFlag = ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // The six booleans are collected before this check, and none reaches the
                // constructor unless the check returns.
                ParcelReader.ensureAtEnd(parcel, end)
                return LocationSettingsStates(value, isGpsUsable, isNetworkLocationUsable, isBleUsable, fifthFlag, sixthFlag)
            }
            // Kind 10 fills eleven zzba constructor arguments from ids 1 and 5 through 14, passed
            // in ascending id order. Ids 2, 3 and 4 have no branch and are skipped.
            10 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var locationRequest: LocationRequest? = null
                // When id 5 is absent, the list argument is the value held in zzba.l rather than
                // null.
                var trustedIds: List<ClientIdentity>? = zzba.l
                var tag: String? = null
                var hideFromAppOps = false
                var forHiddenApi = false
                var withoutPermission = false
                var hiddenFromAppOps: String? = null
                var permissionToCheck = false
                var permissionToThrowSecurityException = false
                var fEnabled: String? = null
                // flag starts at Long.MAX_VALUE, so a parcel without id 14 passes that maximum to
                // zzba. The three strings and the request stay null when absent.
                var flag = Long.MAX_VALUE
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> locationRequest = ParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR)
                        '\u0005' -> trustedIds = ParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR)
                        '\u0006' -> tag = ParcelReader.createString(parcel, header)
                        '\u0007' -> hideFromAppOps = ParcelReader.readBoolean(parcel, header)
                        '\u0008' -> forHiddenApi = ParcelReader.readBoolean(parcel, header)
                        '\u0009' -> withoutPermission = ParcelReader.readBoolean(parcel, header)
                        '\u000a' -> hiddenFromAppOps = ParcelReader.createString(parcel, header)
                        '\u000b' -> permissionToCheck = ParcelReader.readBoolean(parcel, header)
                        '\u000c' -> permissionToThrowSecurityException = ParcelReader.readBoolean(parcel, header)
                        '\u000d' -> fEnabled = ParcelReader.createString(parcel, header)
                        '\u000e' -> flag = ParcelReader.readLong(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return zzba(
                    locationRequest,
                    trustedIds,
                    tag,
                    hideFromAppOps,
                    forHiddenApi,
                    withoutPermission,
                    hiddenFromAppOps,
                    permissionToCheck,
                    permissionToThrowSecurityException,
                    fEnabled,
                    flag
                )
            }
            // Kind 3 carries a single boolean at id 1, which is false when absent.
            3 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var status = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> status = ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return AdManagerAdViewOptions(status)
            }
            // Kind 4 reads a boolean at id 1 and binders at ids 2 and 3. Each binder stays null
            // when its id is missing, and all three go to PublisherAdViewOptions in id order.
            4 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var status = false
                var schedulingFlag: IBinder? = null
                var isPersistent: IBinder? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> status = ParcelReader.readBoolean(parcel, header)
                        '\u0002' -> schedulingFlag = ParcelReader.readIBinder(parcel, header)
                        '\u0003' -> isPersistent = ParcelReader.readIBinder(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return PublisherAdViewOptions(status, schedulingFlag, isPersistent)
            }
            // Kind 12 gathers nine values for zzbe. The constructor takes them in id order 1, 7,
            // 3, 4, 5, 6, 2, 8, 9, which does not follow the ids, so match arguments by variable,
            // not by position, when changing this branch.
            12 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var latitude = 0.0
                var longitude = 0.0
                var radius = 0f
                // skipTest starts at -1 while every other number starts at zero, so a missing id 9
                // is the only absent field that reaches zzbe as a negative value.
                var skipTest = -1
                var count = 0L
                var minStacktraceSize = 0
                var maxStacktraceSize: Short = 0
                var otherSize = 0
                var provider: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> provider = ParcelReader.createString(parcel, header)
                        '\u0002' -> count = ParcelReader.readLong(parcel, header)
                        '\u0003' -> {
                            // the short is stored as a four byte int
                            ParcelReader.ensureFieldSize(parcel, header, 4)
                            // Because the value is read with plain readInt instead of a
                            // ParcelReader helper, its size is checked first. toShort keeps the
                            // low 16 bits as a signed value, so 65537 becomes 1 and 40000 becomes
                            // -25536.
                            maxStacktraceSize = parcel.readInt().toShort()
                        }
                        '\u0004' -> latitude = ParcelReader.readDouble(parcel, header)
                        '\u0005' -> longitude = ParcelReader.readDouble(parcel, header)
                        '\u0006' -> radius = ParcelReader.readFloat(parcel, header)
                        '\u0007' -> minStacktraceSize = ParcelReader.readInt(parcel, header)
                        '\u0008' -> otherSize = ParcelReader.readInt(parcel, header)
                        '\u0009' -> skipTest = ParcelReader.readInt(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return zzbe(provider, minStacktraceSize, maxStacktraceSize, latitude, longitude, radius, count, otherSize, skipTest)
            }
            // Kind 21 rebuilds a LocationRequest. Ids 1 to 9 are assigned to fields a to i in that
            // order, with b_3 in place of b, and an absent id keeps the starting value set below.
            // For example, a parcel with only id 1 leaves e at Long.MAX_VALUE and f at
            // Int.MAX_VALUE.
            21 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var flag = 102
                var flag2 = false
                var flag3 = false
                var maxWaitTime = 600000L
                var fastestInterval = 0L
                var smallestDisplacement = 3600000L
                var numUpdates = Int.MAX_VALUE
                var minUpdateInterval = 0.0f
                var expirationTime = Long.MAX_VALUE
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> flag = ParcelReader.readInt(parcel, header)
                        '\u0002' -> smallestDisplacement = ParcelReader.readLong(parcel, header)
                        '\u0003' -> maxWaitTime = ParcelReader.readLong(parcel, header)
                        '\u0004' -> flag2 = ParcelReader.readBoolean(parcel, header)
                        '\u0005' -> expirationTime = ParcelReader.readLong(parcel, header)
                        '\u0006' -> numUpdates = ParcelReader.readInt(parcel, header)
                        '\u0007' -> minUpdateInterval = ParcelReader.readFloat(parcel, header)
                        '\u0008' -> fastestInterval = ParcelReader.readLong(parcel, header)
                        '\u0009' -> flag3 = ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // apply overwrites all nine fields a through i, so whatever the constructor sets
                // for them from its 0 argument does not survive.
                return LocationRequest(0).apply {
                    a = flag
                    b_3 = smallestDisplacement
                    c = maxWaitTime
                    d = flag2
                    e = expirationTime
                    f = numUpdates
                    g = minUpdateInterval
                    h = fastestInterval
                    i = flag3
                }
            }
            // Kind 11 reads an int at id 1 (default 1), a nested zzba at id 2 (the class kind 10
            // builds), a PendingIntent at id 4 and binders at ids 3, 5 and 6. All six go to zzbc
            // in id order, and the non-int values stay null when absent.
            11 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var flag = 1
                var locationRequestInternal: zzba? = null
                var iGeofencerCallbacks: IBinder? = null
                var pendingIntent: PendingIntent? = null
                var iOnLastLocationCallback: IBinder? = null
                var iSettingsCallbacks: IBinder? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> flag = ParcelReader.readInt(parcel, header)
                        '\u0002' -> locationRequestInternal = ParcelReader.createParcelable(parcel, header, zzba.CREATOR)
                        '\u0003' -> iGeofencerCallbacks = ParcelReader.readIBinder(parcel, header)
                        '\u0004' -> pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        '\u0005' -> iOnLastLocationCallback = ParcelReader.readIBinder(parcel, header)
                        '\u0006' -> iSettingsCallbacks = ParcelReader.readIBinder(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return zzbc(
                    flag,
                    locationRequestInternal,
                    iGeofencerCallbacks,
                    pendingIntent,
                    iOnLastLocationCallback,
                    iSettingsCallbacks
                )
            }
            // Kind 14 builds the location-package zzl from an int at id 1 (default 1), a nested
            // zzj at id 2 (the class kind 13 builds) and binders at ids 3 and 4, passed in id
            // order.
            14 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var versionCode = 1
                var locationRequestUpdateData: zzj? = null
                var iGeofencerCallbacks: IBinder? = null
                var iGeofencerImpl: IBinder? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> versionCode = ParcelReader.readInt(parcel, header)
                        '\u0002' -> locationRequestUpdateData = ParcelReader.createParcelable(parcel, header, zzj.CREATOR)
                        '\u0003' -> iGeofencerCallbacks = ParcelReader.readIBinder(parcel, header)
                        '\u0004' -> iGeofencerImpl = ParcelReader.readIBinder(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // The package is spelled out so this call builds the location class, not the ads
                // zzl imported at the top.
                return com.google.android.gms.internal.location.zzl(
                    versionCode,
                    locationRequestUpdateData,
                    iGeofencerCallbacks,
                    iGeofencerImpl
                )
            }
            // Kind 13 starts its first two fields from the values held in zzj.e and zzj.d, so an
            // object without id 1 or id 2 passes those values instead of null. Only tag stays null
            // when absent.
            13 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var deviceOrientationRequest: zzs? = zzj.e
                var clients: List<ClientIdentity>? = zzj.d
                var tag: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> deviceOrientationRequest = ParcelReader.createParcelable(parcel, header, zzs.CREATOR)
                        '\u0002' -> clients = ParcelReader.createTypedList(parcel, header, ClientIdentity.CREATOR)
                        '\u0003' -> tag = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return zzj(deviceOrientationRequest, clients, tag)
            }
            // Kind 27 reads ints at ids 1 and 2 and longs at ids 3 and 4. zzbo takes them as long,
            // int, int, long, with id 3 first. Absent ints default to 1 and absent longs to -1.
            27 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var destination = -1L
                var activityTransition = -1L
                var gravity1 = 1
                var gravity2 = 1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> gravity1 = ParcelReader.readInt(parcel, header)
                        '\u0002' -> gravity2 = ParcelReader.readInt(parcel, header)
                        '\u0003' -> destination = ParcelReader.readLong(parcel, header)
                        '\u0004' -> activityTransition = ParcelReader.readLong(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return zzbo(destination, gravity1, gravity2, activityTransition)
            }
            // Kind 28 reads a string list, a PendingIntent and a tag, passed to zzbq in id order.
            // The list and the PendingIntent stay null when absent, while tag keeps its non-null
            // starting value.
            28 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var ids: List<String>? = null
                var callback: PendingIntent? = null
                var tag: String? = ""
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> ids = ParcelReader.createStringList(parcel, header)
                        '\u0002' -> callback = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        '\u0003' -> tag = ParcelReader.createString(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return zzbq(ids, callback, tag)
            }
            // Kind 2 hands the parcel to the DrmInitData constructor, so that class alone decides
            // how many bytes are read, and this branch makes no end check.
            2 -> return DrmInitData(parcel)
            // Kind 1 has no object header. It reads one strong binder and stores it in a new
            // ResultReceiver, either as the local RemoteServiceInterface object or wrapped in a
            // BinderProxy.
            1 -> {
                val replyTo = ResultReceiver()
                // readStrongBinder returns null when a null binder was written, and the branch
                // below then sets replyTo.a to null.
                val iBinder = parcel.readStrongBinder()
                // the value read here is not used
                val stubInit = ParcelConstants.initMarker
                replyTo.a = if (iBinder == null) {
                    null
                } else {
                    // queryLocalInterface returns an object only when the binder belongs to this
                    // process and was registered under that descriptor. For a remote binder it
                    // returns null, which leads to the else branch.
                    val queryLocalInterface = iBinder.queryLocalInterface(RemoteServiceInterface.DESCRIPTOR)
                    if (queryLocalInterface != null && queryLocalInterface is RemoteServiceInterface) {
                        queryLocalInterface as RemoteServiceInterface
                    } else {
                        // A remote binder, or a local one whose interface is not a
                        // RemoteServiceInterface, is kept in a new BinderProxy through its binder
                        // property.
                        BinderProxy().apply { binder = iBinder }
                    }
                }
                return replyTo
            }
            // Kind 9 holds one Status at id 1 and passes it to zzaa, or null when the id is
            // absent.
            9 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var status : Status? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> status = ParcelReader.createParcelable(parcel, header, Status.CREATOR)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return zzaa(status)
            }
            // Kind 0 lets the XmpData constructor read its own layout from the parcel, with no
            // object header or end check in this class.
            0 -> return XmpData(parcel)
            // Kind 5 reads a PendingIntent using ReviewInfo's class loader and then an int flag.
            // Any nonzero int counts as true, so both 2 and -1 give mutable = true.
            5 -> {
                val pendingIntent2 = parcel.readParcelable<PendingIntent>(
                    ReviewInfo::class.java.getClassLoader())
                val mutable = parcel.readInt() != 0
                return PendingIntentWithFlag(pendingIntent2, mutable)
            }
            // Kind 6 reads the result code and then an int marker. A marker of 0 means no Intent
            // follows and data is null. Any other marker means an Intent is read next through
            // Intent.CREATOR, so the writer must have put the marker before the Intent.
            6 -> {
                val resultCode = parcel.readInt()
                val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                return ActivityResult(resultCode, data)
            }
            // Kind 7 reads four values in a fixed order: an IntentSender, a nullable Intent, then
            // two ints that IntentSenderRequest receives as its third and fourth arguments.
            7 -> {
                val classLoader = IntentSender::class.java.getClassLoader()
                // !! throws NullPointerException when the parcel holds a null IntentSender, so
                // that slot has to be written non-null for this read to succeed.
                val intentSender = parcel.readParcelable<IntentSender>(classLoader)!!
                // Each readParcelable gets the class loader of the class it expects, which Android
                // uses to find that class while unmarshalling.
                val intent = parcel.readParcelable<Intent>(Intent::class.java.getClassLoader())
                val i3 = parcel.readInt()
                val i4 = parcel.readInt()
                return IntentSenderRequest(intentSender, intent, i3, i4)
            }
            // Kind 8 reads the ads zzl from ids 2 to 10, passing them to the constructor in id
            // order starting with id 2. Id 1 has no branch and goes to skipUnknownField.
            8 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var registerDefaultListener: String? = null
                var handleWithCustomFormat = false
                var trimLevel = false
                var labelNotReq = false
                // largestIndexNum and markDefaultTags are the only non-boolean, non-string values
                // here, and they default to zero when ids 6 and 7 are absent.
                var largestIndexNum = 0f
                var markDefaultTags = 0
                var trimmingLevel = false
                var customFormat = false
                var statusTestRuns = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> handleWithCustomFormat = ParcelReader.readBoolean(parcel, header)
                        '\u0003' -> trimLevel = ParcelReader.readBoolean(parcel, header)
                        '\u0004' -> registerDefaultListener = ParcelReader.createString(parcel, header)
                        '\u0005' -> labelNotReq = ParcelReader.readBoolean(parcel, header)
                        '\u0006' -> largestIndexNum = ParcelReader.readFloat(parcel, header)
                        '\u0007' -> markDefaultTags = ParcelReader.readInt(parcel, header)
                        '\u0008' -> trimmingLevel = ParcelReader.readBoolean(parcel, header)
                        '\u0009' -> customFormat = ParcelReader.readBoolean(parcel, header)
                        '\u000a' -> statusTestRuns = ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipUnknownField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return zzl(
                    handleWithCustomFormat,
                    trimLevel,
                    registerDefaultListener,
                    labelNotReq,
                    largestIndexNum,
                    markDefaultTags,
                    trimmingLevel,
                    customFormat,
                    statusTestRuns
                )
            }
            // Kind 16 reads seven strings (ids 2 to 8), an Intent (id 9), a binder (id 10) and a
            // boolean (id 11), and passes them to zzc in that id order. Id 1 has no branch, and
            // the boolean defaults to false when absent.
            16 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var flag = false
                var iAdOverlay : String? = null
                var error : String? = null
                var adShown : String? = null
                var fifthValue : String? = null
                var sixthValue : String? = null
                var labelNotReq : String? = null
                var eighthValue : String? = null
                var intent : Intent? = null
                var clickListener : IBinder? = null
                while (parcel.dataPosition() < end) {
                    // read is the field header, used exactly as header is in the other branches.
                    val read = parcel.readInt()
                    when (read.toChar()) {
                        '\u0002' -> iAdOverlay = ParcelReader.createString(parcel, read)
                        '\u0003' -> error = ParcelReader.createString(parcel, read)
                        '\u0004' -> adShown = ParcelReader.createString(parcel, read)
                        '\u0005' -> fifthValue = ParcelReader.createString(parcel, read)
                        '\u0006' -> sixthValue = ParcelReader.createString(parcel, read)
                        '\u0007' -> labelNotReq = ParcelReader.createString(parcel, read)
                        '\u0008' -> eighthValue = ParcelReader.createString(parcel, read)
                        '\u0009' -> intent = ParcelReader.createParcelable(parcel, read, Intent.CREATOR)
                        '\u000a' -> clickListener = ParcelReader.readIBinder(parcel, read)
                        '\u000b' -> flag = ParcelReader.readBoolean(parcel, read)
                        else -> ParcelReader.skipUnknownField(parcel, read)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return zzc(iAdOverlay, error, adShown, fifthValue, sixthValue, labelNotReq, eighthValue, intent, clickListener, flag)
            }
            // Kind 17 is the largest layout: 24 values from ids 2 to 30, passed to
            // AdOverlayInfoParcel in ascending id order. Ids 15 and 20 to 23 have no branch, so
            // they are skipped like any id below 2 or above 30.
            17 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var defaultValue = 0L
                var autoPlayHistory = false
                var remoteConfigDownloadStatus = 0
                var marksDefaultTagsOffset = 0
                var configHistory = false
                var adOverlay : zzc? = null
                var adRelativeLink : IBinder? = null
                var linkDataHandler : IBinder? = null
                var reveal : IBinder? = null
                var handleClick : IBinder? = null
                var baseUrl : String? = null
                var lPosition : String? = null
                var contextExpansion : IBinder? = null
                var codeString : String? = null
                var versionInfo : VersionInfoParcel? = null
                var usageHistory : String? = null
                // extensionInfo is read through the ads zzl imported above, the class kind 8
                // builds, not the location zzl that kind 14 builds.
                var extensionInfo : zzl? = null
                var loadFinishedListener : IBinder? = null
                var adAnnotations : String? = null
                var assetId : String? = null
                var label : String? = null
                var dispatch : IBinder? = null
                var mailHandler : IBinder? = null
                var image : IBinder? = null

                // Nested objects at ids 2, 14 and 17 are decoded through their own CREATOR inside
                // this loop before the next header is read.
                while (parcel.dataPosition() < end) {
                    val read = parcel.readInt()
                    when (read.toChar()) {
                        '\u0002' -> adOverlay = ParcelReader.createParcelable(parcel, read, zzc.CREATOR)
                        '\u0003' -> adRelativeLink = ParcelReader.readIBinder(parcel, read)
                        '\u0004' -> linkDataHandler = ParcelReader.readIBinder(parcel, read)
                        '\u0005' -> reveal = ParcelReader.readIBinder(parcel, read)
                        '\u0006' -> handleClick = ParcelReader.readIBinder(parcel, read)
                        '\u0007' -> baseUrl = ParcelReader.createString(parcel, read)
                        '\u0008' -> autoPlayHistory = ParcelReader.readBoolean(parcel, read)
                        '\u0009' -> lPosition = ParcelReader.createString(parcel, read)
                        '\u000a' -> contextExpansion = ParcelReader.readIBinder(parcel, read)
                        '\u000b' -> remoteConfigDownloadStatus = ParcelReader.readInt(parcel, read)
                        '\u000c' -> marksDefaultTagsOffset = ParcelReader.readInt(parcel, read)
                        '\u000d' -> codeString = ParcelReader.createString(parcel, read)
                        '\u000e' -> versionInfo = ParcelReader.createParcelable(parcel, read, VersionInfoParcel.CREATOR)
                        '\u0010' -> usageHistory = ParcelReader.createString(parcel, read)
                        '\u0011' -> extensionInfo = ParcelReader.createParcelable(parcel, read, zzl.CREATOR)
                        '\u0012' -> loadFinishedListener = ParcelReader.readIBinder(parcel, read)
                        '\u0013' -> adAnnotations = ParcelReader.createString(parcel, read)
                        '\u0018' -> assetId = ParcelReader.createString(parcel, read)
                        '\u0019' -> label = ParcelReader.createString(parcel, read)
                        '\u001a' -> dispatch = ParcelReader.readIBinder(parcel, read)
                        '\u001b' -> mailHandler = ParcelReader.readIBinder(parcel, read)
                        '\u001c' -> image = ParcelReader.readIBinder(parcel, read)
                        '\u001d' -> configHistory = ParcelReader.readBoolean(parcel, read)
                        '\u001e' -> defaultValue = ParcelReader.readLong(parcel, read)
                        else -> ParcelReader.skipUnknownField(parcel, read)
                    }
                }
                // None of the 24 values has a non-zero default: absent ints and longs stay 0,
                // booleans stay false, and the rest stay null.
                ParcelReader.ensureAtEnd(parcel, end)
                return AdOverlayInfoParcel(adOverlay, adRelativeLink, linkDataHandler, reveal, handleClick, baseUrl, autoPlayHistory, lPosition, contextExpansion, remoteConfigDownloadStatus, marksDefaultTagsOffset, codeString, versionInfo, usageHistory, extensionInfo, loadFinishedListener, adAnnotations, assetId, label, dispatch, mailHandler, image, configHistory, defaultValue)
            }
            // Kind 19 reads a zzbe list from id 1 (the class kind 12 builds), an int from id 2 and
            // strings from ids 3 and 4. diagTag starts non-null, while reason and the list start
            // null.
            19 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var diagTag : String? = ""
                var reason : String? = null
                var placementId : List<zzbe>? = null
                var sdkVersionName : Int = 0
                while (parcel.dataPosition() < end) {
                    val read = parcel.readInt()
                    when (read.toChar()) {
                        '\u0001' -> placementId = ParcelReader.createTypedList(parcel, read, zzbe.CREATOR)
                        '\u0002' -> sdkVersionName = ParcelReader.readInt(parcel, read)
                        '\u0003' -> diagTag = ParcelReader.createString(parcel, read)
                        '\u0004' -> reason = ParcelReader.createString(parcel, read)
                        else -> ParcelReader.skipUnknownField(parcel, read)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return GeofencingRequest(placementId, sdkVersionName, diagTag, reason)
            }
            // Kind 15 reads three strings from ids 1 to 3, each null when absent, and passes them
            // to zza in id order.
            15 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var value : String? = null
                var limitedByVersion : String? = null
                var skippedRunMessage : String? = null
                while (parcel.dataPosition() < end) {
                    val read = parcel.readInt()
                    when (read.toChar()) {
                        '\u0001' -> value = ParcelReader.createString(parcel, read)
                        '\u0002' -> limitedByVersion = ParcelReader.createString(parcel, read)
                        '\u0003' -> skippedRunMessage = ParcelReader.createString(parcel, read)
                        else -> ParcelReader.skipUnknownField(parcel, read)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return zza(value, limitedByVersion, skippedRunMessage)
            }
            // Kind 18 stores its string at id 1 and its int at id 2, and zzbb takes them in the
            // same order. code stays 0 when id 2 is absent.
            18 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var code = 0
                var data : String? = null
                while (parcel.dataPosition() < end) {
                    val read = parcel.readInt()
                    when (read.toChar()) {
                        '\u0001' -> data = ParcelReader.createString(parcel, read)
                        '\u0002' -> code = ParcelReader.readInt(parcel, read)
                        else -> ParcelReader.skipUnknownField(parcel, read)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                return zzbb(data, code)
            }
            else -> { // SleepClassifyEvent
                // Every kind outside 0 to 28 lands here and builds SleepClassifyEvent from ids 1
                // to 9. Eight ints and the boolean at id 8 are passed in id order, and all are
                // zero or false when absent.
                val end = ParcelReader.validateObjectHeader(parcel)
                var valueOfNeedToDoContentQuotient = 0
                var success = 0
                var fail = 0
                var doubled = 0
                var ratioToHalf = 0
                var divisionRatio = 0
                var percentToPow = 0
                var power = false
                var testVal = 0
                while (parcel.dataPosition() < end) {
                    val read = parcel.readInt()
                    when (read.toChar()) {
                        '\u0001' -> valueOfNeedToDoContentQuotient = ParcelReader.readInt(parcel, read)
                        '\u0002' -> success = ParcelReader.readInt(parcel, read)
                        '\u0003' -> fail = ParcelReader.readInt(parcel, read)
                        '\u0004' -> doubled = ParcelReader.readInt(parcel, read)
                        '\u0005' -> ratioToHalf = ParcelReader.readInt(parcel, read)
                        '\u0006' -> divisionRatio = ParcelReader.readInt(parcel, read)
                        '\u0007' -> percentToPow = ParcelReader.readInt(parcel, read)
                        '\u0008' -> power = ParcelReader.readBoolean(parcel, read)
                        '\u0009' -> testVal = ParcelReader.readInt(parcel, read)
                        else -> ParcelReader.skipUnknownField(parcel, read)
                    }
                }
                // After this check the nine values go to the constructor unchanged, so the ids and
                // the argument order must stay aligned if fields are added.
                ParcelReader.ensureAtEnd(parcel, end)
                return SleepClassifyEvent(
                    valueOfNeedToDoContentQuotient,
                    success,
                    fail,
                    doubled,
                    ratioToHalf,
                    divisionRatio,
                    percentToPow,
                    power,
                    testVal
                )
            }
        }
    }
}
