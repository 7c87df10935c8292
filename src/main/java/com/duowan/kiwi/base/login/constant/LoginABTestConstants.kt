/*
 * Reads two login switches from the dynamic config module on every call, so each result follows
 * the current config; the new login strategy falls back to true and the expanded other-login
 * options fall back to false.
 */
package com.duowan.kiwi.base.login.constant

import app.core.ServiceCenter2
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule

object LoginABTestConstants {

    /**
     * 新登录策略，默认开启
     */
    @JvmStatic
    fun isNewLoginStrategy(): Boolean {
        return ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getBoolean("thirdparty_login_pattern", true)
    }

    /**
     * 其它方式登录选项 展开AB测试
     *
     * true，展开
     * false，不展开
     */
    @JvmStatic
    fun isOtherLoginExpand(): Boolean {
        return ServiceCenter2.getService(IDynamicConfigModule::class.java)
            .getBoolean("other_login_title_expand", false)
    }
}
