/*
 * Suspend queries: fetch a YLBubble for a lifecycle owner, then the sub-tab response from it, plus
 * clear().
 */
package com.duowan.kiwi.immersepage.api

import androidx.lifecycle.LifecycleOwner
import com.duowan.HUYA.GetImmersionYLSubTabRsp
import com.duowan.HUYA.YLBubble

interface IImmersePageModule {

    /**
     * May yield null, which queryImmersionYLSubTab accepts.
     */
    suspend fun getYLBubble(lifecycleOwner: LifecycleOwner): YLBubble?

    suspend fun queryImmersionYLSubTab(ylBubble: YLBubble?): GetImmersionYLSubTabRsp?

    fun clear()
}
