package com.dallevex.pitaya.accompany.masterskill.ui.viewbinder

import android.content.Context
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.common.helper.RouterHelper
import com.dallevex.pitaya.accompany.masterskill.model.MasterSkillStatus

fun toSkillWeb(context: Context, skill: MasterSkillStatus?) {
    val isHideNav = ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_master_skill_need_hide_bar", false)
    val url = if (ArkValue.isTestEnv()) {
        "http://test.skill-site.example/auth_h5/app/test/master.html"
    } else {
        "https://skill-site.example/auth_h5/app/master.html"
    }
    // When hideBar=1 is added it opens the query string, so the skill parameters below must join
    // with "&" instead of "?"; otherwise the URL would carry two "?".
    var result = if (isHideNav) "$url?hideBar=1" else url
    if (null != skill){
        if(isHideNav){
            // Skill name is appended without URL encoding, exactly as stored in tBase.sName.
            result += "&submit_type=4&skill_id=${skill.tStat.iSkillId}&skill_name=${skill.tBase.sName}"
        }else{
            result += "?submit_type=4&skill_id=${skill.tStat.iSkillId}&skill_name=${skill.tBase.sName}"
        }
    }
    // With a null skill the page opens with no submit_type or skill parameters.
    RouterHelper.web(context, result, false)
}
