/*
 * List item carrying an endorsement placeholder and its time. Identity compares only holder, while
 * content compares both properties through data-class equality.
 */
package com.dallevex.pitaya.im.impl.card.officialLabel

import android.os.Parcelable
import com.duowan.HUYA.ACFindMasterMsgPlaceHolder
import com.dallevex.pitaya.im.impl.card.IMCard
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem
import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class IMEndorse(
    val holder: ACFindMasterMsgPlaceHolder?,
    override val generateTime: Long
) : Parcelable, IMCard, DiffUtilItem {
    override fun areItemsTheSame(other: Any): Boolean {
        // Two items with a null holder count as the same item.
        return other is IMEndorse && other.holder == holder
    }

    override fun areContentsTheSame(other: Any): Boolean {
        return this == other
    }


}
