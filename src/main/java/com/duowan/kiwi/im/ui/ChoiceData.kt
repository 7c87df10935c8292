/*
 * Wraps a list of strings as a Parcelable so it can travel in an Intent extra; the Parcel
 * constructor reads back the single string list that writeToParcel writes, and CREATOR rebuilds
 * it.
 */
package com.duowan.kiwi.im.ui

import android.os.Parcel
import android.os.Parcelable

class ChoiceData() : Parcelable {
    /**
     * Must be assigned before writeToParcel runs, since reading an unset lateinit throws.
     */
    lateinit var data: List<String>

    constructor(myData: List<String>) : this() {
        data = myData
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        data = ArrayList()
        parcel.readStringList(data)
    }

    companion object CREATOR : Parcelable.Creator<ChoiceData> {
        override fun createFromParcel(parcel: Parcel): ChoiceData {
            return ChoiceData(parcel)
        }

        override fun newArray(size: Int): Array<ChoiceData?> {
            return arrayOfNulls(size)
        }
    }

}
