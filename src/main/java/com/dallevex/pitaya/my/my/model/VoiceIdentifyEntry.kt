/*
 * A grid entry built around an ACMyTabVoiceIdentifyEntry; its click follows that object's action.
 */
package com.dallevex.pitaya.my.my.model

import android.view.View
import com.duowan.HUYA.ACMyTabVoiceIdentifyEntry
import com.dallevex.pitaya.my.my.MyPageStatistic
import app.core.KRouterCore

class VoiceIdentifyEntry(val voiceInfo: ACMyTabVoiceIdentifyEntry) : MyGridEntry("声音鉴定", R.drawable.ic_my_page_voice_identify, null) {

    init {
        // Exposure is logged once for each constructed instance, not once for each display.
        MyPageStatistic.exposedVoiceIndentify()
    }

    override fun onClick(view: View) {
        // The route target is voiceInfo.sAction as given, not a fixed URL.
        KRouterCore.builderFromString(voiceInfo.sAction).start(view.context)
        MyPageStatistic.clickVoiceIdentify()
    }

}
