/*
 * Grid entry for applying to become a companion. A click routes to the entry's action string, then
 * records the apply click.
 */
package com.dallevex.pitaya.my.my.model

import android.view.View
import app.core.KRouterCore
import com.duowan.HUYA.ACMyTabFastEntry
import com.dallevex.pitaya.my.my.MyPageStatistic

/**
 * 申请做陪玩
 */
class ApplyMasterEntry(private val ac: ACMyTabFastEntry) : MyGridEntry(ac.sName, ac.sIcon) {
    override fun onClick(view: View) {
        KRouterCore.builderFromString(ac.sAction).start(view.context)
        MyPageStatistic.clickApplyMaster()
    }
}
