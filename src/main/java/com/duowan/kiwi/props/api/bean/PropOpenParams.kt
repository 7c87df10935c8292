/*
 * Holds the tab, prop, match style and wait flag needed to open a prop, and can be put in a
 * Parcel. The companion Parceler writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. Builder supplies defaults and refuses to build without a
 * match style.
 */
package com.duowan.kiwi.props.api.bean

import android.os.Parcel
import android.os.Parcelable
import com.duowan.ark.ArkUtils
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class PropOpenParams(
    var tabId: Int,
    var tabName: String?,
    var propId: Int,
    var matchStyle: Int,
    var shouldWaitToSuccess: Boolean
) : Parcelable {

    /**
     * The write order here must match the read order of the Parcel constructor, or fields get
     * swapped.
     */
    companion object : Parceler<PropOpenParams> {
        override fun PropOpenParams.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(tabId)
            parcel.writeString(tabName)
            parcel.writeInt(propId)
            parcel.writeInt(matchStyle)
            // The Boolean is stored as 1 or 0.
            if (shouldWaitToSuccess) {
                parcel.writeInt(1)
            } else {
                parcel.writeInt(0)
            }
        }

        override fun create(parcel: Parcel): PropOpenParams {
            return PropOpenParams(parcel)
        }
    }

    /**
     * Any stored value other than 1 reads back as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(), parcel.readString(), parcel.readInt(),
        parcel.readInt(), parcel.readInt() == 1
    )


    /**
     * Unset fields default to -1, an empty tab name and waiting for success, but matchStyle stays
     * null until it is given.
     */
    data class Builder(
        private var tabId: Int = -1,
        private var tabName: String? = "",
        private var propId: Int = -1,
        private var matchStyle: Int?= null ,
        private var shouldWaitToSuccess: Boolean = true
    ) {

        fun tabId(tabId: Int) = apply { this.tabId = tabId }

        fun tabName(tabName: String) = apply { this.tabName = tabName }

        fun propId(propId: Int) = apply { this.propId = propId }

        fun matchStyle(matchStyle: Int) = apply { this.matchStyle = matchStyle }

        fun shouldWaitToSuccess(waitToSuccess: Boolean) = apply { shouldWaitToSuccess = waitToSuccess }

        // Builder().tabId(2).build() calls crashIfDebug and returns null, because matchStyle was
        // never set.
        fun build(): PropOpenParams? {
            if (matchStyle == null){
                ArkUtils.crashIfDebug("PropOpenParams matchStyle is necessary")
                return null
            }
            return PropOpenParams(
                tabId, tabName, propId,matchStyle!!, shouldWaitToSuccess
            )
        }
    }
}
