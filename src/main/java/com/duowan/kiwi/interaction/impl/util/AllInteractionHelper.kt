/*
 * Holds a single process-wide AllInteractionMgr: initMgr builds a new one for a container resource
 * and stores it, getMgr returns the stored one or null, and removeMgr clears it.
 */
package com.duowan.kiwi.interaction.impl.util

import com.duowan.ark.util.KLog
import com.duowan.kiwi.interaction.api.IAllInteractionMgr
import com.duowan.kiwi.interaction.impl.AllInteractionMgr

object AllInteractionHelper {
    const val TAG = "AllInteractionHelper"

    private var mAllInteractionMgr: AllInteractionMgr? = null

    /** 上次选中的互动处在第几位 */
    var interactionSelectIndex: Int = 0

    fun getMgr() = mAllInteractionMgr

    fun initMgr(containerResId: Int): IAllInteractionMgr {
        KLog.info(TAG, "initMgr, containerId: $containerResId.")
        // Any manager stored earlier is simply overwritten; nothing is done with it.
        return AllInteractionMgr(containerResId).apply { mAllInteractionMgr = this }
    }

    fun removeMgr() {
        KLog.info(TAG, "removeMgr.")
        mAllInteractionMgr = null
    }
}
