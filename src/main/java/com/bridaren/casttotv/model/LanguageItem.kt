package com.bridaren.casttotv.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the language list. isChoose marks the picked row, isDefault the row that gets the
 * click hint; both change in place on the shared list.
 */
data class LanguageItem(
    val code: String,
    val name: String,
    val flagId: Int,
    var isChoose: Boolean = false,
    var isDefault: Boolean = false,
) : Parcelable {
    /** The splash's names for the chosen flag: the chosen row is the highlighted, selected one. */
    var highlighted by ::isChoose
    /**
     * Both delegate to isChoose, so setting highlighted or selected changes isChoose and the other
     * name too.
     */
    var selected by ::isChoose

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeInt(flagId)
        dest.writeInt(if (isChoose) 1 else 0)
        dest.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LanguageItem> {
        /**
         * Reads in writeToParcel's order; a null string becomes empty, and an int other than 1
         * reads as false.
         */
        override fun createFromParcel(source: Parcel) =
            LanguageItem(source.readString().orEmpty(), source.readString().orEmpty(), source.readInt(), source.readInt() == 1, source.readInt() == 1)

        override fun newArray(size: Int): Array<LanguageItem?> = arrayOfNulls(size)
    }
}
