/*
 * Parcelable list item holding a list of icon-text entries and a time. Identity compares the lists
 * element by element, while content equality also checks generateTime.
 */
package com.dallevex.pitaya.im.impl.card.officialLabel

import android.os.Parcelable
import com.duowan.HUYA.IconText
import com.dallevex.pitaya.im.impl.card.IMCard
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem
import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class IMOfficialLabel(
    val iconTextList: ArrayList<IconText>?,
    override val generateTime: Long
) : Parcelable, IMCard, DiffUtilItem {
    override fun areItemsTheSame(other: Any): Boolean {
        // Two items whose lists are both null count as the same item.
        return other is IMOfficialLabel && other.iconTextList == iconTextList
    }

    override fun areContentsTheSame(other: Any): Boolean {
        return this == other
    }

}
