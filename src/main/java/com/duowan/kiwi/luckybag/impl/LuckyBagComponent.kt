/*
 * Registered service behind ILuckyBagComponent. getModule looks the module up in ServiceCenter2 on
 * every call, while getUI returns one LuckyBagUI that is kept after it is first made. Start and
 * stop do nothing.
 */
package com.duowan.kiwi.luckybag.impl

import com.duowan.kiwi.luckybag.api.ILuckyBagComponent
import com.duowan.kiwi.luckybag.api.ILuckyBagModule
import com.duowan.kiwi.luckybag.api.ILuckyBagUI
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import app.core.ServiceCenter2

@Service
class LuckyBagComponent : AbsXService(), ILuckyBagComponent {

    /**
     * Built on the first getUI call without locking, then reused.
     */
    private val mLuckyBagUI by lazy(LazyThreadSafetyMode.NONE) { LuckyBagUI() }
    override fun getModule(): ILuckyBagModule {
        return ServiceCenter2.getService(ILuckyBagModule::class.java)
    }

    override fun getUI(): ILuckyBagUI {
        return mLuckyBagUI
    }

    override fun onStart() {

    }

    override fun onStop() {
    }
}
