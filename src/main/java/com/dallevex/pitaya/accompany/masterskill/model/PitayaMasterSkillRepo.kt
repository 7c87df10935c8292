/*
 * Builds the two master-skill requests and sends them under "pitaya_ui" through sendRequest: one
 * fetches the skill page for a uid and the other sets one skill's status. Each request carries the
 * WupHelper.getUserId() value as tId and returns a Single of the typed response.
 */
package com.dallevex.pitaya.accompany.masterskill.model

import com.duowan.HUYA.ACGetMasterSkillPageReq
import com.duowan.HUYA.ACGetMasterSkillPageRsp
import com.duowan.HUYA.SetACSkillStatusSettingReq
import com.duowan.HUYA.SetACSkillStatusSettingRsp
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import io.reactivex.Single

object PitayaMasterSkillRepo {
    fun getSkillStatus(uid: Long): Single<ACGetMasterSkillPageRsp> {
        val req = ACGetMasterSkillPageReq().apply {
            this.tId = WupHelper.getUserId()
            // The uid given by the caller goes in lUid, apart from the tId identity.
            this.lUid = uid
        }
        return sendRequest(
            "pitaya_ui", "getACMasterSkillPage", req, ACGetMasterSkillPageRsp()
        )
    }

    fun setSkillStatus(skillId: Int, enable: Boolean): Single<SetACSkillStatusSettingRsp> {
        val req = SetACSkillStatusSettingReq().apply {
            this.tId = WupHelper.getUserId()
            this.iSkillId = skillId
            // Enable maps to action 1 and disable to action 2, so setSkillStatus(5, false) sends
            // iSkillId 5 with iAction 2.
            this.iAction = if (enable) 1 else 2
        }
        return sendRequest(
            "pitaya_ui", "setACSkillStatusSetting", req, SetACSkillStatusSettingRsp()
        )
    }
}
