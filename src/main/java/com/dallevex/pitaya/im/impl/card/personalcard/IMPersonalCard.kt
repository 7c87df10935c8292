/*
 * Holds one personal intro card per session, both as a Room row and as a Parcelable. Room builds
 * it from stored columns, and the secondary constructor builds it from a server response. The
 * DiffUtil methods let a recycler list tell card items apart.
 */
package com.dallevex.pitaya.im.impl.card.personalcard

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.duowan.HUYA.ACUserInterestGroup
import com.duowan.HUYA.BackgroundWallItem
import com.duowan.HUYA.GetACPersonalIntroCardRsp
import com.duowan.HUYA.UserBase
import com.dallevex.pitaya.im.impl.card.IMCard
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem

import kotlinx.android.parcel.Parcelize

@Entity(tableName = "im_personal_card")
@Parcelize
data class IMPersonalCard(
        @PrimaryKey
        val sessionId: Long,
        val isMaster: Boolean,
        val userBase: UserBase?,
        val backgroundWall: List<BackgroundWallItem>,
        val interest: List<ACUserInterestGroup>,
        override val generateTime: Long
) : Parcelable, IMCard, DiffUtilItem {
    /**
     * Room ignores this constructor. A master flag of 1 becomes true, and missing lists become
     * empty so the non-null fields stay valid.
     */
    @Ignore
    constructor(
            uid: Long,
            generateTime: Long,
            rsp: GetACPersonalIntroCardRsp
    ) : this(
            sessionId = uid,
            isMaster = rsp.iIsMaster == 1,
            userBase = rsp.tProfile?.tUserBase,
            backgroundWall = rsp.vBackgroundWall ?: emptyList(),
            interest = rsp.vInterest ?: emptyList(),
            generateTime = generateTime
    )

    /**
     * Two cards are the same item only when both session and generation time match, so a
     * regenerated card for one session counts as a new item.
     */
    override fun areItemsTheSame(other: Any): Boolean {
        if (other is IMPersonalCard) {
            return sessionId == other.sessionId && generateTime == other.generateTime
        }
        return false
    }

    /**
     * Uses data-class equality over every constructor field.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        return this == other
    }
}
