// Stands in for Play services' ApiMetadata (basement 18.8+, where its constructor is package-private, newer than the pinned 18.1.0): the compliance options sent with a call.
package com.google.android.gms.common.api

import android.os.Parcel
import android.os.Parcelable

class ApiMetadata(@JvmField val complianceOptions: ComplianceOptions?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(complianceOptions, flags)
    }
}
