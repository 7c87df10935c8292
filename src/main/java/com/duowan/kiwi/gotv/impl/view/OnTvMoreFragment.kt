/*
 * Fills a container fragment's hooks with a query naming module and entry, a message lifecycle of
 * 1000, and an initParams that ignores its bundle.
 */
package com.duowan.kiwi.gotv.impl.view

import android.os.Bundle
import com.duowan.kiwi.api.rn.BaseRnContainerFragment

internal class OnTvMoreFragment : BaseRnContainerFragment() {

    override fun getRnUrl(): String = "?hyaction=newrn&rnmodule=kiwi-OnTvMore&rnentry=OnTvMore"

    override fun getMessageLifeCycle(): Int = 1000

    override fun initParams(bundle: Bundle) {
    }
}
