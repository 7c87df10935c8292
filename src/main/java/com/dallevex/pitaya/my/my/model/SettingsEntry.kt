/*
 * Grid entry that opens PitayaSettingActivity directly with an explicit Intent, without using the
 * entry's action, then records the settings click.
 */
package com.dallevex.pitaya.my.my.model

import android.content.Intent
import android.view.View
import com.duowan.HUYA.ACMyTabFastEntry
import com.dallevex.pitaya.my.PitayaSettingActivity
import com.dallevex.pitaya.my.my.MyPageStatistic

/**
 * 设置
 */
class SettingsEntry(ac: ACMyTabFastEntry) : MyGridEntry(ac.sName, ac.sIcon) {

    override fun onClick(view: View) {
        val intent = Intent(view.context, PitayaSettingActivity::class.java)
        view.context.startActivity(intent)

        MyPageStatistic.clickSettings()
    }
}
