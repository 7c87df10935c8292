/*
 * Turns a NearbyMasterInfo record into a list item for the nearby screen and defines how two items
 * compare when the list is diffed. fromJce fills every field and falls back to defaults when tBase
 * is missing. Identity (equals and hashCode) rests on uid plus the skill's tBase.iId. Content
 * rests on online state, active time and isPlayingVoice, which is the only mutable field, so
 * toggling playback changes content but never identity.
 */
package com.dallevex.pitaya.home.main.nearby.model

import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.NearbyMasterInfo
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem
import java.util.Calendar
import java.util.Objects

data class NearbyMaster(
    val uid: Long,
    val nick: String?,
    val avatar: String,
    val gender: Int,
    val age: Int,
    val sign: String?,
    val location: String?,
    val distance: Int,
    val skill: AccompanyMasterSkillDetail?,
    val discount: ACDiscountAvailableList?,
    var isPlayingVoice: Boolean = false,
    val online: Boolean,
    val onlineTime: Long,
    val moments: List<MomentInfo>,
    val action: String
) : DiffUtilItem {

    companion object {
        fun fromJce(jce: NearbyMasterInfo): NearbyMaster {
            val tBase = jce.tBase
            // Only birthday values above 10000000 are used: dividing by 10000 drops the last four
            // digits, and the remainder is subtracted from the current calendar year. Any other
            // value, or a null tBase, gives -1.
            val age = if (tBase != null && tBase.iBirthday > 10000000) {
                Calendar.getInstance().get(Calendar.YEAR) - tBase.iBirthday / 10000
            } else -1
            // With a null tBase the item gets uid 0, an empty avatar and gender 10.
            return NearbyMaster(
                uid = tBase?.lUid ?: 0L,
                nick = tBase?.sNickName,
                avatar = tBase?.sAvatarUrl ?: "",
                gender = tBase?.iGender ?: 10,
                age = age,
                sign = tBase?.sSign,
                location = if (tBase?.sLocation.isNullOrBlank()) tBase?.sArea else tBase?.sLocation,
                distance = jce.iDistance,
                skill = jce.tSkill,
                discount = jce.tDiscount,
                online = (jce.tOnlineState?.iIsLiving == 1 || jce.tOnlineState?.iIsOnline == 1),
                onlineTime = jce.tOnlineState?.lActiveTime ?: 0L,
                moments = jce.vMoments,
                action = jce.sAction
            )
        }
    }

    override fun areItemsTheSame(other: Any): Boolean {
        return super.areItemsTheSame(other)
    }

    /**
     * Changes to nick, sign, distance, skill or moments do not count as a content change here.
     */
    override fun areContentsTheSame(other: Any): Boolean {
        return other is NearbyMaster
                && other.online == this.online
                && other.onlineTime == this.onlineTime
                && other.isPlayingVoice == this.isPlayingVoice
    }

    override fun getChangePayload(other: Any?): Any? {
        return super.getChangePayload(other)
    }

    /**
     * This replaces the data-class equality. The same uid with a different skill id is a different
     * item, and a null skill only matches another null skill. hashCode hashes the same two values
     * to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is NearbyMaster) {
            return other.uid == this.uid && other.skill?.tBase?.iId == this.skill?.tBase?.iId
        }
        return false;
    }

    override fun hashCode(): Int {
        return Objects.hash(uid, skill?.tBase?.iId)
    }

    override fun toString(): String {
        return "NearbyMaster(uid=$uid, nick=$nick, skill=${skill?.tBase?.sName})"
    }
}
