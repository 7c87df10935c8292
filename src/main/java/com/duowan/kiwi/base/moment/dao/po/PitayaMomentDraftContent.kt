/*
 * Defines a draft moment that is both a Room row in pitaya_moment_draft and a Parcelable, keyed by
 * a locally generated id. The primary constructor holds every stored field. A secondary
 * constructor fills in the author from the logged-in user. Identity rests on localId alone, so
 * copies with edited text still count as the same draft.
 */
package com.duowan.kiwi.base.moment.dao.po

import android.os.Parcelable
import android.os.SystemClock
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentLuckyDrawInfo
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.moment.data.AtBean
import kotlinx.android.parcel.Parcelize
import app.core.ServiceCenter2

/**
 * 动态草稿
 *
 * @property text   动态文字内容
 * @property authorUid  作者UID
 * @property topics 话题列表
 * @property ats    at列表
 * @property masterSkillDetail    技能详情
 * @property luckyDrawInfo  抽奖信息
 * @property localId    本地ID
 */
@Parcelize
@Entity(tableName = "pitaya_moment_draft")
data class PitayaMomentDraftContent(
    var text: String,
    var authorUid: Long,
    var topics: List<String>? = null,
    var ats: List<AtBean>? = null,
    var masterSkillDetail: AccompanyMasterSkillDetail? = null,
    @PrimaryKey
    var localId: String = generateId(text)
) : Parcelable {

    @Deprecated("暂时没有用")
    @Ignore
    var luckyDrawInfo: MomentLuckyDrawInfo? = null

    @Volatile
    var isPublishDone = false

    /**
     * Asks the login service for the current uid during construction, so that service must be
     * reachable when this runs.
     */
    constructor(
        text: String,
        topics: List<String>?,
        ats: List<AtBean>?,
        masterSkillDetail: AccompanyMasterSkillDetail?,
        luckyDrawInfo: MomentLuckyDrawInfo?
    ) : this(
        text,
        ServiceCenter2.getService(ILoginModule::class.java).getUid(),
        topics,
        ats,
        masterSkillDetail
    ) {
        this.luckyDrawInfo = luckyDrawInfo
    }

    override fun equals(other: Any?): Boolean {
        return if (other is PitayaMomentDraftContent) {
            other.localId == localId
        } else false
    }

    override fun hashCode(): Int {
        return localId.hashCode()
    }

    companion object {
        /**
         * id生成
         */
        fun generateId(content: String): String {
            // Joins the hex of the text's hash with the hex of milliseconds since boot; a hash of
            // 26 at 255 ms gives "1a-ff".
            return String.format(
                "%s-%s",
                Integer.toHexString(content.hashCode()),
                java.lang.Long.toHexString(SystemClock.elapsedRealtime())
            )
        }
    }

}
