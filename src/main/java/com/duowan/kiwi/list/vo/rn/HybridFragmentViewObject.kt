/*
 * Wraps an optional MiniAppItem as a parcelable list view object, with an attachable callback
 * through which a host can add a fragment into a container. Only the item takes part in equality,
 * hashing and parceling. The callback is never written to the parcel, so it is null again after a
 * parcel round trip.
 */
package com.duowan.kiwi.list.vo.rn

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.duowan.HUYA.MiniAppItem
import com.duowan.kiwi.listframe.component.BaseViewObject

class HybridFragmentViewObject : BaseViewObject {

    val miniAppItem: MiniAppItem?

    constructor() {
        miniAppItem = null
    }

    constructor(miniAppItem: MiniAppItem?) {
        this.miniAppItem = miniAppItem
    }

    /**
     * Restores the base state through super first, then reads the item with MiniAppItem's class
     * loader so its parcelable class can be resolved.
     */
    constructor(`in`: Parcel) : super(`in`) {
        miniAppItem = `in`.readParcelable(MiniAppItem::class.java.classLoader)
    }

    /**
     * False for objects built with the no-argument constructor or with a null item.
     */
    fun dataValid(): Boolean {
        return miniAppItem != null
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal. The callback is
     * ignored, so two objects that differ only in callback are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (HybridFragmentViewObject::class.java != other?.javaClass) return false

        other as HybridFragmentViewObject

        if (miniAppItem != other.miniAppItem) return false

        return true
    }

    /**
     * Since result starts at 0, this is simply the item's hash, or 0 for a null item.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (miniAppItem?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(miniAppItem, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    var callback: Callback? = null

    interface Callback {
        fun addFragment(containerId: Int, fragment: Fragment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HybridFragmentViewObject> =
            object : Parcelable.Creator<HybridFragmentViewObject> {
                override fun createFromParcel(`in`: Parcel): HybridFragmentViewObject {
                    return HybridFragmentViewObject(`in`)
                }

                override fun newArray(size: Int): Array<HybridFragmentViewObject?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
