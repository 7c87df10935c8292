/*
 * Wraps an optional associate-config response and answers yes/no questions about it: the whole
 * config counts as enabled only when the response exists with return code 0, while each sub-config
 * check only needs that part's status to equal 1.
 */
package com.duowan.kiwi.inputbar.api.bean

import com.duowan.HUYA.GetMsgAssociateConfRsp

class AssociateConf(
    val conf: GetMsgAssociateConfRsp?
) {
    fun isAssociateConfEnable(): Boolean {
        return conf != null && conf.iRetCode == 0
    }

    fun isHotFormatRankConfEnable(): Boolean {
        return conf?.tHotFormatRankConf?.iStatu == 1
    }

    fun isPopupConfEnable(): Boolean {
        return conf?.tPopupConf?.iStatu == 1
    }

    fun isUseTipsConf(): Boolean {
        return conf?.tUseTipsConf?.iStatu == 1
    }

    companion object {
        fun getRealImageUrl(url: String): String {
            return url.replace("<ua>", "8")
        }
    }
}
