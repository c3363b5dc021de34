package app.util4

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView

import com.google.android.exoplayer2.extractor.FlacFrameReader.SampleNumberHolder
import com.google.android.exoplayer2.extractor.FlacStreamMetadata

import android.adservices.measurement.MeasurementManager
import androidx.navigation.NavArgument
import adservices.AdServicesVersionS
import adservices.AdServicesVersionT
import app.di2.TopicsModuleInit
import parser.BuildConfig
import com.google.android.exoplayer2.util.ParsableByteArray
import app.player.ui.TaggedDelegate
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.WindowCompat
import app.ui.BaseActivity

import org.json.JSONObject

/**
 * Extension functions and utilities
 */

inline fun View.show() {
    visibility = View.VISIBLE
}

inline fun View.hide() {
    visibility = View.GONE
}

/**
 * Hides the system bars of the window
 */
fun Window.hideSystemBarsOptimized() {
    val windowCompat = WindowInsetsControllerCompat(this, decorView)
    val systemBarsBehavior = windowCompat
    systemBarsBehavior.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    systemBarsBehavior.hide(7)
}

/**
 * Linear interpolation for smooth animations
 */
fun lerp(
    a: Float,
    b: Float,
    t: Float,
): Float = a * (1.0f - t) + b * t

/**
 * Checks whether the active network has internet capability
 */
fun BaseActivity.isNetworkUnmetered(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Returns false when there is no active network or no capabilities. Only the internet
    // capability is tested.
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities =
        connectivityManager.getNetworkCapabilities(network)
            ?: return false
    return capabilities.hasCapability(
        NetworkCapabilities.NET_CAPABILITY_INTERNET,
    )
}

/**
 * Returns the string for the key, or null if it is absent
 */
fun JSONObject.safeGetString(key: String): String? =
    if (has(key)) getString(key) else null

/**
 * Keys of arguments that have no value and are not optional, filtered by isMissing
 */
fun Map<String, NavArgument?>.getMissingArguments(
    isMissing: (String) -> Boolean,
): List<String> =
    this
        .filter { !it.value!!.isDefaultValuePresent && !it.value!!.isNullable }
        .keys
        .filter(isMissing)

/**
 * Edge-to-edge layout
 */
@Suppress("DEPRECATION")
fun setEdgeToEdgeLayout(window: Window) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )
    }
    val layoutParams = window.attributes
    // The cutout mode is set only above P, and FLAG_LAYOUT_NO_LIMITS only below R.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
    // Assigning the attributes back applies the edited copy to the window.
    window.attributes = layoutParams
}

/**
 * Walks up the view parents when the editor has no hint text
 */
fun findInputConnectionParent(
    editorInfo: EditorInfo,
    inputConnection: InputConnection?,
    editText: TextView,
) {
    if (inputConnection != null && editorInfo.hintText == null) {
        var parent = editText.parent
        while (parent is View) {
            parent = parent.parent
        }
    }
}

/**
 * Writes a presence flag followed by the parcelable, if any
 */
fun Parcel.writeParcelableOptimized(value: Parcelable?) {
    if (value != null) {
        // The reader must take this int first, because it alone says whether parcel data follows.
        writeInt(1)
        value.writeToParcel(this, 0)
    } else {
        writeInt(0)
    }
}

/**
 * Logs the ad services versions and tries to obtain the measurement manager
 */
fun initMeasurementManager(context: Context) {
    val sdkInt = Build.VERSION.SDK_INT
    Log.d(
        "MeasurementManager",
        "AdServicesInfo.version=" + (if (sdkInt >= 33) AdServicesVersionT.version() else 0),
    )
    // This function returns on every branch, and NoClassDefFoundError on the S path is only
    // logged.
    if ((if (sdkInt >= 33) AdServicesVersionT.version() else 0) < 5) {
        if ((if (sdkInt != 31 && sdkInt != 32) 0 else AdServicesVersionS.version()) >= 9) {
            val managerFactory = TopicsModuleInit(context, 0)
            try {
                managerFactory.invoke(context)
            } catch (e: NoClassDefFoundError) {
                val currentSdk = Build.VERSION.SDK_INT
                val versionS = if (currentSdk == 31 || currentSdk == 32) AdServicesVersionS.version() else 0
                Log.d(
                    "MeasurementManager",
                    "Unable to find adservices code, check manifest for uses-library tag, versionS=$versionS",
                )
            }
        }
        return
    }
    val measurementManager: MeasurementManager? = context.getSystemService(MeasurementManager::class.java)
}

/**
 * Validates a frame header and its CRC-8, storing the first sample number in the holder
 */
fun checkFrameHeader(
    reader: ParsableByteArray,
    streamInfo: FlacStreamMetadata,
    frameStartMarker: Int,
    sampleNumberHolder: SampleNumberHolder,
): Boolean {
    val frameStartPosition = reader.position
    val header = reader.readUnsignedInt()
    // The top 16 bits of the 32-bit header must equal frameStartMarker exactly, or the frame is
    // rejected before anything else is read.
    val marker = header ushr 16
    if (marker != frameStartMarker.toLong()) {
        return false
    }
    // The lowest marker bit decides how the coded number after the header is read: as a sample
    // number, or as a frame index scaled by streamInfo.maxBlockSizeSamples.
    val isBlockSizeVariable = (marker and 1L) == 1L
    val sampleRateKey = ((header shr 8) and 0xfL).toInt()
    val channelAssignmentKey = ((header shr 4) and 0xfL).toInt()
    val blockSizeKey = ((header shr 12) and 0xfL).toInt()
    val bitsPerSampleKey = ((header shr 1) and 7L).toInt()
    val reservedBit = (header and 1L) == 1L
    val channelsMatch =
        if (channelAssignmentKey <= 7) {
            channelAssignmentKey == streamInfo.channels - 1
        } else {
            channelAssignmentKey <= 10 && streamInfo.channels == 2
        }
    // A bitsPerSampleKey of 0 skips the comparison with streamInfo.bitsPerSampleLookupKey.
    if (!channelsMatch || (bitsPerSampleKey != 0 && bitsPerSampleKey != streamInfo.bitsPerSampleLookupKey) || reservedBit) {
        return false
    }
    val firstSampleNumber =
        try {
            reader.readUtf8EncodedLong()
        } catch (e: NumberFormatException) {
            return false
        }
    // With a fixed block size, frame index 3 and streamInfo.maxBlockSizeSamples of 4096 store 12288.
    sampleNumberHolder.sampleNumber = if (isBlockSizeVariable) firstSampleNumber else firstSampleNumber * streamInfo.maxBlockSizeSamples
    // Keys 6 and 7 read their size bytes here, so this call must follow the coded number and
    // precede any sample-rate bytes.
    val blockSize = readBlockSize(blockSizeKey, reader)
    if (blockSize == -1 || blockSize > streamInfo.maxBlockSizeSamples) {
        return false
    }
    if (sampleRateKey != 0) {
        if (sampleRateKey <= 11) {
            if (sampleRateKey != streamInfo.sampleRateLookupKey) {
                return false
            }
        } else {
            val sampleRate = streamInfo.sampleRate
            if (sampleRateKey == 12) {
                // Key 12 stores one byte scaled by 1000, so 44 must match 44000. Key 13 stores the
                // value as is, and key 14 stores it scaled by 10.
                if (reader.readUnsignedByte() * 1000 != sampleRate) {
                    return false
                }
            } else {
                if (sampleRateKey > 14) {
                    return false
                }
                val value = reader.readUnsignedShort()
                if ((if (sampleRateKey == 14) value * 10 else value) != sampleRate) {
                    return false
                }
            }
        }
    }
    val expectedCrc = reader.readUnsignedByte()
    // The CRC byte itself is excluded, so the checksum covers everything from frameStartPosition
    // through the last sample-rate byte.
    val crcEnd = reader.position - 1
    val bytes = reader.data
    var crc = 0
    for (index in frameStartPosition until crcEnd) {
        // The running CRC starts at 0 and is updated from the table once per byte.
        crc = BuildConfig.crc8Table[crc xor (bytes[index].toInt() and 0xff)]
    }
    return expectedCrc == crc
}

/**
 * Maps a block size key to its number of samples, or -1 for a reserved key
 */
fun readBlockSize(
    blockSizeKey: Int,
    reader: ParsableByteArray,
): Int =
    when (blockSizeKey) {
        1 -> 192
        // Keys 2 to 5 give 576, 1152, 2304 and 4608.
        2, 3, 4, 5 -> 576 shl (blockSizeKey - 2)
        6 -> reader.readUnsignedByte() + 1
        7 -> reader.readUnsignedShort() + 1
        // Keys 8 to 15 give 256 up to 32768.
        8, 9, 10, 11, 12, 13, 14, 15 -> 256 shl (blockSizeKey - 8)
        else -> -1
    }

@Volatile var insetsProvider: TaggedDelegate? = null

@Volatile var insetsController: WindowInsetsControllerCompat? = null
