// Stands in for Play services' internal binder proxy base (the protected zza of play-services-cast, R8-named C5_2): b1 obtains a parcel with the interface token, e5 sends it one-way.
package com.google.android.gms.internal.ads

import android.os.IBinder
import android.os.Parcel

open class C5_2(private val remote: IBinder?, private val descriptor: String) {

    fun b1(): Parcel {
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }

    fun e5(parcel: Parcel, code: Int) {
        try {
            remote?.transact(code, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
    }
}
