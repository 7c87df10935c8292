/*
 * Parcelable pairing one function label with a list of entries, ordered by label weight. The
 * parcel constructor and readFromParcel both read the label, then a typed list, which matches the
 * order writeToParcel writes them. compareTo puts higher label weights first, and an entity with
 * no label counts as weight 0.
 */
package com.duowan.live.live.living.component

import android.os.Parcel
import android.os.Parcelable
import com.duowan.HUYA.PresenterFunctionEntry
import com.duowan.HUYA.PresenterFunctionLabel

class FunctionEntity : Parcelable, Comparable<FunctionEntity> {
    var vlabel: PresenterFunctionLabel? = null
    var vEntry: ArrayList<PresenterFunctionEntry>?=null

 /**
  * Refills an existing instance from a parcel in the same order as writeToParcel writes it.
  */
 fun readFromParcel(source :Parcel){
     vlabel = source.readParcelable(PresenterFunctionLabel::class.java.classLoader)
     vEntry=source.createTypedArrayList(PresenterFunctionEntry.CREATOR)
 }
    // for  java
    constructor() {}

    constructor(parcel: Parcel) {
        vlabel = parcel.readParcelable(PresenterFunctionLabel::class.java.classLoader)
        vEntry=parcel.createTypedArrayList(PresenterFunctionEntry.CREATOR)
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(vlabel, flags)
        dest.writeTypedList(vEntry)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FunctionEntity> = object : Parcelable.Creator<FunctionEntity> {
            override fun createFromParcel(source: Parcel): FunctionEntity? {
                return FunctionEntity(source)
            }

            override fun newArray(size: Int): Array<FunctionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun compareTo(other: FunctionEntity): Int {
        var weight1 = 0
        val label1: PresenterFunctionLabel? = other.vlabel
        if (label1 != null) {
            weight1 = label1.iLabelWeight
        }
        var weight = 0
        val label: PresenterFunctionLabel? = this.vlabel
        if (label != null) {
            weight = label.iLabelWeight
        }
        // Returns the other weight minus this weight, so the order is descending. For example,
        // this weight 3 against other weight 5 gives 2, so this entity sorts after the other.
        return weight1 - weight
    }
}
