/*
 * Defines the rank list page for game rooms by filling in the hooks of a scrolling page container.
 * Config switches decide whether the page is loaded at all and whether it loads lazily.
 */
package com.duowan.kiwi.ranklist.fragment

import android.os.Bundle
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.api.rn.BaseRnScrollContainerFragment
import com.duowan.kiwi.common.preload.BizType
import com.duowan.kiwi.common.preload.LowPerformanceConfig
import com.dallevex.mtp.utils.Config

/**
 * 游戏房排行榜屏
 */
open class GameRNContainerFragment : BaseRnScrollContainerFragment() {

    override fun addRnFragment() {
        // When the switch is true, the page is never added.
        if (!Config.getInstance(BaseApp.gContext)
                .getBoolean("key_rn_load_rank_empty_switch", false)
        ) {
            super.addRnFragment()
        }
    }

    override fun enableLazyLoad(): Boolean {
        // Low-performance devices always load lazily; otherwise the dynamic config decides,
        // defaulting to false.
        if (LowPerformanceConfig.isLowPerformance(BizType.RN)) {
            return true
        }
        return ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("key_enable_game_rn_lazy_load", false)
    }

    override fun initParams(bundle: Bundle) {
        arguments?.let { bundle.putAll(it) }
    }

    /**
     * This is the same module and entry that the FM container loads.
     */
    override fun getRnUrl(): String {
        return "?hyaction=newrn&rnmodule=kiwi-RankListCollection&rnentry=RankListCollection"

    }
}
