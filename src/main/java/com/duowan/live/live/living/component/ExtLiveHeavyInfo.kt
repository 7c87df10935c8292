/*
 * Parcelable holder for a machine's weight values, icon and ext uuid. The parcel constructor must
 * read the fields in the same order that writeToParcel writes them: three ints, then two strings.
 * Changing one side without the other shifts every later field. The companion named CREATOR
 * supplies the creator that Android's Parcelable mechanism requires.
 */
package com.duowan.live.live.living.component

import android.os.Parcel
import android.os.Parcelable

class ExtLiveHeavyInfo() : Parcelable {
    var id: Int = 0                 //机器id
    var heavy: Int = 0              //配重
    var runningHeavy: Int = 0       //当前配重
    var icon: String? = null        //类型 IconUrl
    var extUuid: String? = null     //天赋id

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        heavy = parcel.readInt()
        runningHeavy = parcel.readInt()
        icon = parcel.readString()
        extUuid = parcel.readString()
    }

    override fun toString(): String {
        return "ExtLiveHeavyInfo(id=$id, heavy=$heavy, runningHeavy=$runningHeavy, icon=$icon, extUuid=$extUuid)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(heavy)
        dest.writeInt(runningHeavy)
        dest.writeString(icon)
        dest.writeString(extUuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Parcelable unmarshalling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<ExtLiveHeavyInfo> {
        override fun createFromParcel(parcel: Parcel): ExtLiveHeavyInfo {
            return ExtLiveHeavyInfo(parcel)
        }

        override fun newArray(size: Int): Array<ExtLiveHeavyInfo?> {
            return arrayOfNulls(size)
        }
    }


}
