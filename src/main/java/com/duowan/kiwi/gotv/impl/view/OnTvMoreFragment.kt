package com.duowan.kiwi.gotv.impl.view

import android.os.Bundle
import com.duowan.kiwi.api.rn.BaseRnContainerFragment

/**
 * Hosts a React Native page; rnUrl selects the OnTvMore module and entry.
 */
internal class OnTvMoreFragment : BaseRnContainerFragment() {

    override val rnUrl: String
        get() = "?hyaction=newrn&rnmodule=kiwi-OnTvMore&rnentry=OnTvMore"

    override val messageLifeCycle: Int
        get() = 1000

    /**
     * Takes no arguments from the bundle.
     */
    override fun initParams(bundle: Bundle) {
    }
}
