// Stands in for Play services' ComplianceOptions (basement 18.8+, where its constructor is package-private, newer than the pinned 18.1.0): product ids and data reason written into a call.
package com.google.android.gms.common.api

import android.os.Parcel
import android.os.Parcelable

class ComplianceOptions(
    @JvmField val callerProductId: Int,
    @JvmField val dataOwnerProductId: Int,
    @JvmField val processingReason: Int,
    @JvmField val isUserData: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(callerProductId)
        dest.writeInt(dataOwnerProductId)
        dest.writeInt(processingReason)
        dest.writeInt(if (isUserData) 1 else 0)
    }
}
