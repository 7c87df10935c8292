/*
 * Parcelable value carrying a direct-gift entry's id, go-TV flag, count and trigger mode through a
 * Bundle.
 */
package com.duowan.kiwi.inputbar.impl.giftquick

import android.os.Parcelable

import com.duowan.kiwi.inputbar.api.giftquick.IDirectGiftEntrance

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DirectGiftEntrance(override val id: Int, override val isGoTv: Boolean = false, override val count: Int = 1, override val triggerMode: Int = 0) : IDirectGiftEntrance, Parcelable {

    /**
     * Copies all four properties from any IDirectGiftEntrance.
     */
    constructor(entrance: IDirectGiftEntrance) : this(entrance.id, entrance.isGoTv, entrance.count, entrance.triggerMode)

}
