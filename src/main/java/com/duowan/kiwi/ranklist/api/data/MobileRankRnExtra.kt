/*
 * Passes a nullable RN URL between components as a parcelable.
 */
package com.duowan.kiwi.ranklist.api.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class MobileRankRnExtra(
    var rnUrl: String?,
) : Parcelable {
    /**
     * Reads the single string that write stores.
     */
    constructor(parcel: Parcel) : this(parcel.readString())

    /**
     * The companion Parceler replaces the generated code, so create and write must keep the same
     * field order.
     */
    companion object : Parceler<MobileRankRnExtra> {
        override fun create(parcel: Parcel): MobileRankRnExtra {
            return MobileRankRnExtra(parcel)
        }

        override fun MobileRankRnExtra.write(parcel: Parcel, flags: Int) = with(parcel) {
            writeString(rnUrl)
        }
    }
}
