package com.duowan.kiwi.immersead.impl

import com.duowan.kiwi.immersepage.api.IImmerseModule
import com.duowan.kiwi.immersepage.api.IImmerseVideoStatisticsTool

import app.core.ServiceLocator

/**
 *  desc: 退出弹窗工具
 */
object QuitTipHelperProvider : ()-> IImmerseVideoStatisticsTool {
    /**
     * Resolved on each call through ServiceLocator, so it follows the current module instance.
     */
    override fun invoke(): IImmerseVideoStatisticsTool {
        return ServiceLocator.getService(IImmerseModule::class.java).immerseVideoStatisticsTool
    }
}
