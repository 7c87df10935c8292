package com.dallevex.kiwi.loveletter.impl

import com.dallevex.kiwi.loveletter.api.ILoveLetterComponent
import com.dallevex.kiwi.loveletter.api.ILoveLetterModule
import com.dallevex.kiwi.loveletter.api.ILoveLetterUI
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

/**
 * 情书组件：对外提供情书的状态/权限模块和私聊页的情书入口
 */
@Service
class LoveLetterComponent : AbsXService(), ILoveLetterComponent {

    private val mModule: ILoveLetterModule by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoveLetterModule() }

    private val mUi: ILoveLetterUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoveLetterUI() }

    override fun getModule(): ILoveLetterModule = mModule

    override fun getUi(): ILoveLetterUI = mUi
}
