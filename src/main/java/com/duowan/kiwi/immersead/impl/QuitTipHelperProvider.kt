package com.duowan.kiwi.immersead.impl

import com.duowan.kiwi.immersepage.api.IImmerseModule
import com.duowan.kiwi.immersepage.api.IImmerseVideoStatisticsTool

import app.core.ServiceCenter2

/**
 *  desc: 退出弹窗工具
 */
object QuitTipHelperProvider : ()-> IImmerseVideoStatisticsTool {
    /**
     * Resolved on each call through ServiceCenter2, so it follows the current module instance.
     */
    override fun invoke(): IImmerseVideoStatisticsTool {
        return ServiceCenter2.getService(IImmerseModule::class.java).immerseVideoStatisticsTool
    }
}
