/*
 * The builder is applied by PageStatusTransformer. The "Nothing" status is backed by
 * SimpleStatusFactory, which creates a new SimpleStatus with a null argument for each call.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.ui.status.PageStatusTransformer

/**
 * Registers the loading, content, net error and "Nothing" statuses
 */
object NetErrorStatusBuilder: (PageStatusTransformer.ReplacementViewStatusBuilder)->Unit {
    override fun invoke(b: PageStatusTransformer.ReplacementViewStatusBuilder) {
        b.loading()
        b.content()
        b.netError("当前网络不可用，请检查网络", true)
        b("Nothing", SimpleStatusFactory)
    }

}
