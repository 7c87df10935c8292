/*
 * Abstract parcelable entry element whose constructor turns a null key into 0 and null value or
 * subValue into empty strings, so the getters never return null. Equality and hashing use only
 * elementType, so elements of the same type count as equal and collide in sets regardless of key
 * or value.
 */
package com.duowan.kiwi.matchcommunity.data

import android.app.Activity
import android.os.Parcelable
import android.view.View
import androidx.annotation.DrawableRes

abstract class FloatingEnterElement(
    key: Long? = 0,
    value: String? = "",
    subValue: String? = ""
) : Parcelable {

    @DrawableRes
    abstract fun getIconResId(): Int

    private var value: String = value ?: ""

    private var subValue: String = subValue ?: ""

    /**
     * Starts at 1, matching STATUS_DEFAULT; STATUS_VIEWED is 2.
     */
    open var status: Int = 1

    private var key: Long = key ?: 0

    abstract val elementType: Int



    override fun equals(other: Any?): Boolean {
        return other is FloatingEnterElement && other.elementType == this.elementType
    }

    override fun hashCode(): Int {
        return this.elementType
    }

    fun getEnterKey(): Long{
        return this.key
    }

    fun getEnterValue(): String {
        return this.value
    }

    fun setEnterSubValue(subValue: String) {
        this.subValue = subValue
    }

    fun getEnterSubValue(): String {
        return subValue
    }

    /**
     * Stays 0 unless a subclass overrides it.
     */
    open val bubbleNoticeId:Long get() {
        return 0L
    }

    open fun onClick(v: View, isLiveRoomData: Boolean, activity: Activity?) {
    }

    /**
     * The default just returns the argument unchanged; subclasses may narrow it.
     */
    open fun isLiveRoomData(isLiveRoom: Boolean): Boolean{
        return isLiveRoom
    }

    open fun clearLiveRoomData() {
    }

    companion object {
        const val STATUS_DEFAULT = 1
        const val STATUS_VIEWED = 2

        const val HU_CHE = 0 //虎车版本的浮标
        const val HU_CHE_HOT_SEARCH = 1 //虎车热搜
        const val HU_CHE_REAL_TIME = 2 //虎车实时聊天

    }
}
