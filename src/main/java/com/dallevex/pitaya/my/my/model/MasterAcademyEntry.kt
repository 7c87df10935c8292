/*
 * Grid entry for the companion academy. A click routes to the entry's action, then reports the
 * click with the master uid and sign channel from MyMasterAcademyInfo.
 */
package com.dallevex.pitaya.my.my.model

import android.view.View
import app.core.KRouterCore
import com.duowan.HUYA.ACMyTabFastEntry
import com.dallevex.pitaya.my.my.MyPageStatistic

/**
 * 陪玩学院
 */
class MasterAcademyEntry(private val entry: MyMasterAcademyInfo, private val ac: ACMyTabFastEntry) : MyGridEntry(ac.sName, ac.sIcon) {
    override fun onClick(view: View) {
        KRouterCore.builderFromString(ac.sAction).start(view.context)
        MyPageStatistic.clickMasterAcademy(entry.masterUid, entry.signChannel)
    }
}
