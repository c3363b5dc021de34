package com.bridaren.casttotv.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A Samsung TV the app has found or been given, as a row of the `tv` table. serial and name are
 * kept in memory only.
 */
data class TvEntity(
    var id: String = "",
    var displayName: String = "",
    var deviceName: String = "",
    var brand: String = "",
    var address: String = "",
    var token: String = "",
    var serial: String = "",
    var name: String = "",
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these eight strings must match the indices createFromParcel reads.
        for (value in listOf(id, displayName, deviceName, brand, address, token, serial, name)) {
            dest.writeString(value)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TvEntity> {
        override fun createFromParcel(source: Parcel): TvEntity {
            // Null strings from the parcel become empty, matching the constructor's defaults.
            val values = List(8) { source.readString().orEmpty() }
            return TvEntity(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7])
        }

        override fun newArray(size: Int): Array<TvEntity?> = arrayOfNulls(size)
    }
}
