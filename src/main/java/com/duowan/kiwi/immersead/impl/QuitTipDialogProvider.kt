/*
 * Each call looks up the quit tip dialog from the immerse video component's UI through
 * ServiceCenter2, so nothing is cached.
 */
package com.duowan.kiwi.immersead.impl

import com.duowan.kiwi.immersiveplayer.api.IImmerseQuitTip
import com.duowan.kiwi.immersiveplayer.api.ui.IImmerseVideoComponent

import app.core.ServiceCenter2

/**
 * desc: 退出弹窗展示提供方
 */
object QuitTipDialogProvider : ()-> IImmerseQuitTip {

    override fun invoke(): IImmerseQuitTip {
        return ServiceCenter2.getService(IImmerseVideoComponent::class.java).getUI().getImmerseQuitTipDialog()
    }

}
