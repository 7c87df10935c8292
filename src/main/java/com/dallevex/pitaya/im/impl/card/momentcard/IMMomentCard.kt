/*
 * Wraps a MomentInfo as a parcelable IM list card whose fields are all read from the moment at
 * construction; generateTime defaults to the moment's iCTime taken as seconds, so 1,700 becomes
 * 1,700,000 ms.
 */
package com.dallevex.pitaya.im.impl.card.momentcard

import android.os.Parcelable
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.base.moment.data.MomentType
import com.duowan.kiwi.base.moment.data.coverUrl
import com.duowan.kiwi.base.moment.data.momentType
import com.duowan.kiwi.base.moment.data.pics
import com.dallevex.pitaya.im.impl.card.IMCard
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem
import kotlinx.android.parcel.Parcelize
import java.util.concurrent.TimeUnit

/**
 * 私信动态卡片
 *
 * @see IMPersonalCard
 */
@Parcelize
data class IMMomentCard(
    val moment: MomentInfo,
    override val generateTime: Long = TimeUnit.SECONDS.toMillis(moment.iCTime.toLong())
) : Parcelable, IMCard, DiffUtilItem {

    val momentId: Long = moment.lMomId

    @MomentType
    val type: Int = moment.momentType

    val nickName: String = moment.sNickName ?: ""

    val imageUrl: String? = moment.coverUrl

    val imageNumber: Int = moment.pics.size

    val content: String? = moment.sTitle

    /**
     * Data-class equality, so only moment and generateTime are compared; the other fields follow
     * from moment.
     */
    override fun areContentsTheSame(other: Any): Boolean = this == other

    /**
     * The same item whenever momentId matches, whatever the contents.
     */
    override fun areItemsTheSame(other: Any): Boolean {
        return other is IMMomentCard && other.momentId == momentId
    }

}
