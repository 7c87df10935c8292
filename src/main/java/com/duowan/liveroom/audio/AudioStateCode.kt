/*
 * Named audio-state report codes, all reported under the function name "AUDIO_STATE"; the negative
 * codes mark capture errors and the positive ones mark state events.
 */
package com.duowan.liveroom.audio

import app.core.BaseCode

class AudioStateCode(code: Int, msg: String?) : BaseCode(code, msg) {

    companion object {
        var AUDIO_FOCUS = AudioStateCode(0, "焦点")
        var AUDIO_FOCUS_CHANGE = AudioStateCode(1000, "焦点变化")
        var AUDIO_CAPTURE_SUC = AudioStateCode(2000, "采集成功")
        //错误信息
        var AUDIO_CAPTURE_FAIL = AudioStateCode(-2001, "采集错误")
        var AUDIO_CAPTURE_VOL_EMPTY = AudioStateCode(-2002, "无声音")
        var AUDIO_ACB_GUIDE = AudioStateCode(3000, "无障碍引导")
        var AUDIO_ACB_SERVICE = AudioStateCode(4000, "无障碍启动")
        var AUDIO_AUDIO_SOURCE_SET = AudioStateCode(5000, "音频源")
    }

    override fun func(): String {
        return "AUDIO_STATE"
    }

}
