/*
 * Carries a user id, a presenter id, a user name, a comment and a source type as a Parcelable
 * value, so they can travel in a Bundle or intent. writeToParcel writes the fields in exactly the
 * order the Parcel constructor reads them back, and CREATOR rebuilds instances from parcels.
 */
package com.duowan.kiwi.base.moment.fragment

import android.os.Parcel
import android.os.Parcelable

data class BlackOptionDialogParams @JvmOverloads constructor(
        val uid: Long,
        val presenterUid: Long,
        val userName: String = "",
        val comment:String = "",
        val comFromType:Int = 0
) : Parcelable{
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
    )


    companion object CREATOR : Parcelable.Creator<BlackOptionDialogParams> {
        override fun createFromParcel(parcel: Parcel): BlackOptionDialogParams {
            return BlackOptionDialogParams(parcel)
        }

        override fun newArray(size: Int): Array<BlackOptionDialogParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The field order here must match the Parcel constructor: two longs, two strings, then the
     * int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeLong(presenterUid)
        parcel.writeString(userName)
        parcel.writeString(comment)
        parcel.writeInt(comFromType)
    }

    override fun describeContents(): Int {
        return 0
    }

}
