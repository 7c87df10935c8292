/*
 * A service that owns one rank interaction module and one UI, both created when the service is
 * constructed and exposed through read-only properties. Service start and stop are forwarded to
 * both on the main thread, module first and UI second.
 */
package com.duowan.kiwi.ranklist

import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.kiwi.ranklist.api.IRankInteractionComponent
import com.duowan.kiwi.ranklist.api.IRankInteractionModule
import com.duowan.kiwi.ranklist.api.IRankInteractionUI
import com.duowan.kiwi.ranklist.rankinteraction.RankInteractionModule
import com.duowan.kiwi.ranklist.rankinteraction.RankInteractionUI
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class RankInteractionComponent : AbsXService() , IRankInteractionComponent {

    private val mRankInteractionModule: IRankInteractionModule = RankInteractionModule()

    private val mRankInteractionUI: IRankInteractionUI = RankInteractionUI()

    override val rankInteractionModule: IRankInteractionModule
        get() = mRankInteractionModule

    override val rankInteractionUI: IRankInteractionUI
        get() = mRankInteractionUI

    override fun onStart() {
        // Running on the main thread keeps the module and UI callbacks on the UI thread whichever
        // thread drives the service lifecycle.
        ThreadUtils.runOnMainThread {
            mRankInteractionModule.onStart()
            mRankInteractionUI.onStart()
        }
    }

    override fun onStop() {
        // Stops in the same order as start, module before UI.
        ThreadUtils.runOnMainThread {
            mRankInteractionModule.onStop()
            mRankInteractionUI.onStop()
        }
    }
}
