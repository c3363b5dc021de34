/*
 * Rebuilds one of thirty library types from a Parcel, with the integer given to the constructor
 * choosing both what createFromParcel decodes and what element class newArray allocates. Most
 * branches hand the parcel to the type's own CREATOR or parcel constructor. A few read values
 * inline in a fixed order. Four branches (7, 8, 26 and the fallback) walk a stream of
 * header-tagged fields through ParcelReader, gather the fields by id, then pass them to a factory.
 * The two methods must agree on each type number, because Parcel fills arrays from newArray with
 * objects made by createFromParcel; the only state is the immutable type.
 */
package lorrirex

import android.accounts.Account
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.navigation.NavBackStackEntryStateAccess

import com.facebook.share.internal.ShareFeedContent
import com.facebook.share.model.AppGroupCreationContent
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.GameRequestContent
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.ShareMessengerURLActionButton
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceCommands
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.gms.auth.api.signin.GoogleSignInAccess
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.auth.api.signin.internal.ExtensionParcelableAccess
import com.google.android.gms.cast.AdBreakClipInfo
import com.google.android.gms.cast.AdBreakClipInfoAccess
import com.google.android.gms.cast.VastAdsRequest
import com.google.android.gms.common.api.Scope
import com.google.android.material.badge.BadgeStateAccess

import util.BundleWrapper

import java.util.Locale

import bundles.BundleBuilder

import safeparcel.ParcelReader

// One creator shared by several parcelable types; [type] selects which one is built.
class TypedParcelableCreator(@JvmField val type: Int) : Parcelable.Creator<Any?> {
    /**
     * Each branch consumes its own span of the parcel. For the inline branches, reading one value
     * too many or too few, or in a different order, shifts every later read in the same parcel.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        // Any type outside 0 to 28, negatives included, falls to the else branch and is decoded as
        // ad break clip info.
        return when (type) {
            0 -> PrivateCommand.CREATOR.createFromParcel(parcel)
            1 -> SpliceInsertCommand.CREATOR.createFromParcel(parcel)
            // Builds a new object without reading anything, so the parcel position is left where
            // it was.
            2 -> SpliceNullCommand()
            3 -> SpliceScheduleCommand.CREATOR.createFromParcel(parcel)
            // The two longs are read in argument order, since Kotlin evaluates arguments left to
            // right; the first long read becomes the first argument.
            4 -> SpliceCommands.newTimeSignalCommand(parcel.readLong(), parcel.readLong())
            5 -> ShareFeedContent(parcel)
            6 -> VorbisComment.CREATOR.createFromParcel(parcel)
            7 -> {
                // The returned end bounds the field loop below. Fields may arrive in any order,
                // and a repeated id simply overwrites its variable, so the last occurrence wins.
                val end = ParcelReader.readHeader(parcel)
                // Fields absent from the parcel keep these defaults: 0 for the int and the long,
                // null for the strings, the Uri and the scope list.
                var i = 0
                var str: String? = null
                var str2: String? = null
                var str3: String? = null
                var str4: String? = null
                var uri: Uri? = null
                var str5: String? = null
                var str6: String? = null
                var j: Long = 0
                var str7: String? = null
                var arrayList: ArrayList<Scope>? = null
                var str8: String? = null
                while (parcel.dataPosition() < end) {
                    // Each field starts with an int header. toChar keeps only its low 16 bits as
                    // the field id, so a header of 0x00050002 selects id 2.
                    val header = parcel.readInt()
                    // Ids 1 to 12 are known; any other id goes to skipField instead of into a
                    // variable.
                    when (header.toChar()) {
                        '\u0001' -> i = ParcelReader.readInt(parcel, header)
                        '\u0002' -> str = ParcelReader.readString(parcel, header)
                        '\u0003' -> str2 = ParcelReader.readString(parcel, header)
                        '\u0004' -> str3 = ParcelReader.readString(parcel, header)
                        '\u0005' -> str4 = ParcelReader.readString(parcel, header)
                        '\u0006' -> uri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR) as Uri?
                        '\u0007' -> str5 = ParcelReader.readString(parcel, header)
                        '\u0008' -> j = ParcelReader.readLong(parcel, header)
                        '\u0009' -> str6 = ParcelReader.readString(parcel, header)
                        '\u000a' -> arrayList = ParcelReader.readTypedList(parcel, header, Scope.CREATOR)
                        '\u000b' -> str7 = ParcelReader.readString(parcel, header)
                        '\u000c' -> str8 = ParcelReader.readString(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                // Called with the same end once the loop has reached or passed it.
                ParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow field-number order 1 through 12, with the Uri at 6, the long at
                // 8 and the scope list at 10.
                GoogleSignInAccess.newAccount(
                    i,
                    str,
                    str2,
                    str3,
                    str4,
                    uri,
                    str5,
                    j,
                    str6,
                    arrayList,
                    str7,
                    str8
                )
            }

            8 -> {
                // Same tagged-field walk as type 7. Here ids 4 to 6 are booleans defaulting to
                // false, and id 9 is a list of extension parcelables of the same class that type
                // 26 allocates arrays for.
                val end = ParcelReader.readHeader(parcel)
                var i2 = 0
                var arrayList2: ArrayList<Scope>? = null
                var account: Account? = null
                var z = false
                var z2 = false
                var z3 = false
                var str10: String? = null
                var str11: String? = null
                var arrayList3: ArrayList<GoogleSignInOptionsExtensionParcelable>? = null
                var str12: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> i2 = ParcelReader.readInt(parcel, header)
                        '\u0002' -> arrayList2 = ParcelReader.readTypedList(parcel, header, Scope.CREATOR)
                        '\u0003' -> account = ParcelReader.readParcelable(parcel, header, Account.CREATOR) as Account?
                        '\u0004' -> z = ParcelReader.readBoolean(parcel, header)
                        '\u0005' -> z2 = ParcelReader.readBoolean(parcel, header)
                        '\u0006' -> z3 = ParcelReader.readBoolean(parcel, header)
                        '\u0007' -> str10 = ParcelReader.readString(parcel, header)
                        '\u0008' -> str11 = ParcelReader.readString(parcel, header)
                        '\u0009' -> arrayList3 = ParcelReader.readTypedList(
                            parcel,
                            header,
                            GoogleSignInOptionsExtensionParcelable.CREATOR
                        )

                        '\u000a' -> str12 = ParcelReader.readString(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // Extensions are keyed by their type.
                val map = HashMap<Int, GoogleSignInOptionsExtensionParcelable>()
                // A missing extension list leaves the map empty rather than null, so newOptions
                // always receives a map.
                if (arrayList3 != null) {
                    for (parcelable in arrayList3) {
                        // Two extensions with the same type keep only the later one in parcel
                        // order.
                        map[parcelable.type] = parcelable
                    }
                }
                // Arguments are fields 1 to 10 in order, with the map standing in for the list
                // read at field 9.
                GoogleSignInAccess.newOptions(
                    i2,
                    arrayList2,
                    account,
                    z,
                    z2,
                    z3,
                    str10,
                    str11,
                    map,
                    str12
                )
            }

            // Unlike the tagged branches, this one reads positionally. A value's place in the
            // sequence is its only identity, so these reads must stay in exactly the order the
            // state was written.
            9 -> BadgeStateAccess.State(0).apply {
                i = 255
                k = -2
                l = -2
                m = -2
                t = true
                // The first value is a plain int, so it can never come back null.
                a = parcel.readInt()
                // Nullable boxed values are read as serializables. A written null comes back null,
                // while a value of another class makes the cast throw ClassCastException.
                b = parcel.readSerializable() as Int?
                c = parcel.readSerializable() as Int?
                d = parcel.readSerializable() as Int?
                e = parcel.readSerializable() as Int?
                f = parcel.readSerializable() as Int?
                g = parcel.readSerializable() as Int?
                h = parcel.readSerializable() as Int?
                i = parcel.readInt()
                // Strings and plain ints are interleaved with the serializable reads, so inserting
                // or dropping one read here shifts every later field.
                j = parcel.readString()
                k = parcel.readInt()
                l = parcel.readInt()
                m = parcel.readInt()
                o = parcel.readString()
                p = parcel.readString()
                q = parcel.readInt()
                // From here to the end every value is a serializable: ten Ints, then a Boolean, a
                // Locale and another Boolean.
                s = parcel.readSerializable() as Int?
                u = parcel.readSerializable() as Int?
                v = parcel.readSerializable() as Int?
                w = parcel.readSerializable() as Int?
                x = parcel.readSerializable() as Int?
                y = parcel.readSerializable() as Int?
                z = parcel.readSerializable() as Int?
                C = parcel.readSerializable() as Int?
                A = parcel.readSerializable() as Int?
                B = parcel.readSerializable() as Int?
                t = parcel.readSerializable() as Boolean?
                n = parcel.readSerializable() as Locale?
                D = parcel.readSerializable() as Boolean?
            }

            10 -> AppGroupCreationContent(parcel)
            11 -> CameraEffectArguments(parcel)
            12 -> CameraEffectTextures(parcel)
            13 -> GameRequestContent(parcel)
            // The parcel constructor reads its part first. The assignments below continue from
            // where it stopped, so they depend on that constructor consuming exactly its own
            // fields.
            14 -> ShareCameraEffectContent(parcel).apply {
                g = parcel.readString()
                // The arguments object read next is not stored. Its bundle contents are copied
                // into a fresh builder and a new object is built from that, so h is never null
                // even when the parcel held null. readParcelable is given the expected class's
                // loader so the parcel can resolve that class.
                val argumentsBuilder = BundleWrapper(6)
                val arguments =
                    parcel.readParcelable<Parcelable>(CameraEffectArguments::class.java.classLoader) as CameraEffectArguments?
                if (arguments != null) {
                    (argumentsBuilder.value as Bundle).putAll(arguments.a)
                }
                h = CameraEffectArguments(argumentsBuilder)
                // Textures follow the same copy pattern with a different builder class. A null
                // read leaves only the fresh builder's bundle, so i is never null either.
                val texturesBuilder = BundleBuilder()
                val textures =
                    parcel.readParcelable<Parcelable>(CameraEffectTextures::class.java.classLoader) as CameraEffectTextures?
                if (textures != null) {
                    texturesBuilder.bundle.putAll(textures.a)
                }
                i = CameraEffectTextures(texturesBuilder)
            }

            // Types 15 to 25 leave the whole layout to each type's own parcel constructor or
            // CREATOR.
            15 -> ShareHashtag(parcel)
            16 -> ShareLinkContent(parcel)
            17 -> ShareMediaContent(parcel)
            18 -> ShareMessengerURLActionButton(parcel)
            19 -> SharePhoto(parcel)
            20 -> SharePhotoContent(parcel)
            21 -> ShareStoryContent(parcel)
            22 -> ShareVideo(parcel)
            23 -> ShareVideoContent(parcel)
            24 -> DownloadRequest.CREATOR.createFromParcel(parcel)
            25 -> StreamKey.CREATOR.createFromParcel(parcel)
            26 -> {
                // The bundle stays null when field 3 is absent, and both ints default to 0.
                var bundle: Bundle? = null
                var i3 = 0
                val end = ParcelReader.readHeader(parcel)
                var i4 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> i3 = ParcelReader.readInt(parcel, header)
                        '\u0002' -> i4 = ParcelReader.readInt(parcel, header)
                        '\u0003' -> bundle = ParcelReader.readBundle(parcel, header)
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // Field 1 and field 2 are passed in that order; GoogleSignInOptions (type 8) keys
                // its extension map by the type of these objects.
                ExtensionParcelableAccess.newExtension(i3, i4, bundle)
            }

            // Type 27 delegates both reading here and array creation in newArray to the same
            // access object.
            27 -> NavBackStackEntryStateAccess.fromParcel(parcel)
            // Reads a single int and passes it to the Requirements constructor; nothing else is
            // read.
            28 -> Requirements(parcel.readInt())
            else -> {
                // Field ids here start at 2. Id 1, like any unknown id, goes to skipField.
                val end = ParcelReader.readHeader(parcel)
                var str13: String? = null
                var str14: String? = null
                var str15: String? = null
                var str16: String? = null
                var str17: String? = null
                var str18: String? = null
                var str19: String? = null
                var str20: String? = null
                var str21: String? = null
                var vastAdsRequest: VastAdsRequest? = null
                // The two longs default to 0, and the nine strings and the ads request default to
                // null when absent.
                var j2: Long = 0
                var j3: Long = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> str13 = ParcelReader.readString(parcel, header)
                        '\u0003' -> str14 = ParcelReader.readString(parcel, header)
                        '\u0004' -> j2 = ParcelReader.readLong(parcel, header)
                        '\u0005' -> str15 = ParcelReader.readString(parcel, header)
                        '\u0006' -> str16 = ParcelReader.readString(parcel, header)
                        '\u0007' -> str17 = ParcelReader.readString(parcel, header)
                        '\u0008' -> str18 = ParcelReader.readString(parcel, header)
                        '\u0009' -> str19 = ParcelReader.readString(parcel, header)
                        '\u000a' -> str20 = ParcelReader.readString(parcel, header)
                        '\u000b' -> j3 = ParcelReader.readLong(parcel, header)
                        '\u000c' -> str21 = ParcelReader.readString(parcel, header)
                        '\u000d' -> vastAdsRequest =
                            ParcelReader.readParcelable(parcel, header, VastAdsRequest.CREATOR) as VastAdsRequest?
                        else -> ParcelReader.skipField(parcel, header)
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow field order 2 through 13, so the longs from ids 4 and 11 land
                // third and tenth.
                AdBreakClipInfoAccess.newAdBreakClipInfo(str13, str14, j2, str15, str16, str17, str18, str19, str20, j3, str21, vastAdsRequest)
            }
        }
    }

    /**
     * Each type must name the class createFromParcel returns, or a supertype of it. The array is
     * cast to Array<Any?>, which the JVM allows because arrays are covariant, but storing an
     * object of another class in it would throw ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // For example, type 7 yields a GoogleSignInAccount array of size nulls, and any type
        // outside 0 to 28 yields an AdBreakClipInfo array, mirroring the else branch above.
        return when (type) {
            0 -> arrayOfNulls<PrivateCommand>(size)
            1 -> arrayOfNulls<SpliceInsertCommand>(size)
            2 -> arrayOfNulls<SpliceNullCommand>(size)
            3 -> arrayOfNulls<SpliceScheduleCommand>(size)
            // Type 4 is built through a factory above, so this element class must stay what that
            // factory returns.
            4 -> arrayOfNulls<TimeSignalCommand>(size)
            5 -> arrayOfNulls<ShareFeedContent>(size)
            6 -> arrayOfNulls<VorbisComment>(size)
            7 -> arrayOfNulls<GoogleSignInAccount>(size)
            8 -> arrayOfNulls<GoogleSignInOptions>(size)
            9 -> arrayOfNulls<BadgeStateAccess.State>(size)
            10 -> arrayOfNulls<AppGroupCreationContent>(size)
            11 -> arrayOfNulls<CameraEffectArguments>(size)
            12 -> arrayOfNulls<CameraEffectTextures>(size)
            13 -> arrayOfNulls<GameRequestContent>(size)
            14 -> arrayOfNulls<ShareCameraEffectContent>(size)
            15 -> arrayOfNulls<ShareHashtag>(size)
            16 -> arrayOfNulls<ShareLinkContent>(size)
            17 -> arrayOfNulls<ShareMediaContent>(size)
            18 -> arrayOfNulls<ShareMessengerURLActionButton>(size)
            19 -> arrayOfNulls<SharePhoto>(size)
            20 -> arrayOfNulls<SharePhotoContent>(size)
            21 -> arrayOfNulls<ShareStoryContent>(size)
            22 -> arrayOfNulls<ShareVideo>(size)
            23 -> arrayOfNulls<ShareVideoContent>(size)
            24 -> arrayOfNulls<DownloadRequest>(size)
            25 -> arrayOfNulls<StreamKey>(size)
            // Same element class as the list read for field 9 of type 8.
            26 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size)
            // The access object allocates this array itself, just as it decodes single entries for
            // type 27.
            27 -> NavBackStackEntryStateAccess.newArray(size)
            28 -> arrayOfNulls<Requirements>(size)
            else -> arrayOfNulls<AdBreakClipInfo>(size)
        } as Array<Any?>
    }
}
