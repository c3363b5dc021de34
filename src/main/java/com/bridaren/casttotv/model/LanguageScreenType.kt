package com.bridaren.casttotv.model

import android.os.Parcel
import android.os.Parcelable

/** Which language screen is shown: Lfo1 on first run, Lfo2 after a pick on Lfo1. */
sealed class LanguageScreenType : Parcelable {
    sealed class Lfo : LanguageScreenType() {
        object Lfo1 : Lfo()

        object Lfo2 : Lfo()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a tag goes into the parcel: 2 for Lfo2, 1 for anything else.
        dest.writeInt(if (this is Lfo.Lfo2) 2 else 1)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LanguageScreenType> {
        /**
         * Any tag but 2 reads back as Lfo1; both branches return the shared objects.
         */
        override fun createFromParcel(source: Parcel): LanguageScreenType = if (source.readInt() == 2) Lfo.Lfo2 else Lfo.Lfo1

        override fun newArray(size: Int): Array<LanguageScreenType?> = arrayOfNulls(size)
    }
}
