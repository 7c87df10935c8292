/*
 * Combines a moment, its optional skill, a recommendation tag and a subscription flag into one
 * recycler list item. Moment and skill getters delegate to wrappers built once at construction.
 * Raw JCE bytes are parsed into the record, which the record constructor then splits into fields.
 * Identity rests on momId alone, while the content comparison also checks counters and
 * subscription.
 */
package com.dallevex.pitaya.videopage.domain

import com.duowan.HUYA.ACMomentWithExtInfo
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentInfo
import com.duowan.taf.jce.JceParser
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItem

/**
 * With no skill record, the skill mixin delegates to an all-default SkillDetail, so the skill
 * getters still return values.
 */
class VideoPageContentInfo(internal val momentInfo: MomentInfo,
                           internal val skillDetail: AccompanyMasterSkillDetail? = null,
                           val recommendTag: String? = null,
                           var isSubscribeMaster: Boolean = false): MixinMomentInfo by com.dallevex.pitaya.videopage.domain.MomentInfo(momentInfo),
                           MixinSkillDetail by skillDetail?.let({ SkillDetail(skillDetail) }) ?: SkillDetail(),
                           DiffUtilItem {

    // Bit 0 of iRelation marks subscription, so 3 gives true and 2 gives false.
    constructor(momentWithExtInfo: ACMomentWithExtInfo): this(momentInfo = momentWithExtInfo.tMoment!!,
            skillDetail = momentWithExtInfo.tSkill,
            recommendTag = momentWithExtInfo.sRcmdTag,
            isSubscribeMaster = momentWithExtInfo.iRelation and 1 != 0)

    constructor(momentWithExtInfo: ByteArray?): this(parseMomentWithExtInfo(momentWithExtInfo))

    override fun toString(): String {
        return "VPCInfo(id=$momId,uid=$uid,skillName=$skillName,isSubscribe=$isSubscribeMaster)"
    }

    override fun areItemsTheSame(o: Any) = super.areItemsTheSame(o)

    // A change in favorites, comments, shares, userOpt or the mutable subscription flag makes the
    // item count as changed.
    override fun areContentsTheSame(other: Any): Boolean {
        return if (other is VideoPageContentInfo)
            momId == other.momId
                    && favorMixinCount == other.favorMixinCount
                    && commentCount == other.commentCount
                    && shareCount == other.shareCount
                    && userOpt == other.userOpt
                    && isSubscribeMaster == other.isSubscribeMaster
        else
            false
    }

    override fun getChangePayload(o: Any?) = super.getChangePayload(o)

    // Hashing only momId keeps hashCode consistent with equals.
    override fun hashCode(): Int {
        return momId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is com.dallevex.pitaya.videopage.domain.VideoPageContentInfo && momId == other.momId
    }

    companion object {

        // Falls back to an empty record with a moment of type 1 when parsing fails.
        private fun parseMomentWithExtInfo(bytes: ByteArray?): ACMomentWithExtInfo {
            // The fallback supplies a non-null tMoment, which the record constructor dereferences
            // with !!.
            return JceParser.parseJce(bytes, ACMomentWithExtInfo()) ?: ACMomentWithExtInfo().apply {
                tMoment = MomentInfo().apply { iType = 1 }
            }
        }

    }
}
