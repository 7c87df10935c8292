/*
 * Defines the APM codes for in-app audio recording, reported under the function name "MIC_REMIX".
 * Each stage has its own thousand: 2000 for parameter setup, 3000 for init and 4000 for start.
 * Failures of a stage take negative numbers in that range.
 */
package com.dallevex.live.model

import app.core.BaseCode

class MicRemixAPMCode(code: Int, msg: String?) : BaseCode(code, msg) {
    override fun func(): String {
        return "MIC_REMIX"
    }

    /**
     * Code 1000 is the overall record and 0 marks the start. The TYPE_ entries, numbered 1 to 9,
     * label the live scene rather than a result.
     */
    companion object {
        var MIC_REMIX = MicRemixAPMCode(1000, "内录")
        var MIC_REMIX_START = MicRemixAPMCode(0, "内录开始")
        var MIC_REMIX_SET_SUC = MicRemixAPMCode(2000, "内录参数创建成功")
        /**
         * The three setup failures count down from -2001 to -2003: missing authorization,
         * MediaProjection creation failure, and recording not initialised.
         */
        var MIC_REMIX_SET_INTENT_EMPTY = MicRemixAPMCode(-2001, "未授权")
        var MIC_REMIX_SET_PROOJECTION_FAIL = MicRemixAPMCode(-2002, "MediaProjection创建失败")
        var MIC_REMIX_SET_NO_INIT = MicRemixAPMCode(-2003, "录音未初始化")
        var MIC_REMIX_INIT_SUC = MicRemixAPMCode(3000, "内录初始化成功")
        var MIC_REMIX_INIT_FAIL = MicRemixAPMCode(-3001, "内录初始化失败")
        var MIC_REMIX_START_SUC = MicRemixAPMCode(4000, "内录启动成功")
        var MIC_REMIX_START_FAIL = MicRemixAPMCode(-4001, "内录启动失败")
        var TYPE_GAME = MicRemixAPMCode(1, "gameLive")
        var TYPE_FACE_SCORE = MicRemixAPMCode(2, "faceScore")
        var TYPE_HUWAI = MicRemixAPMCode(3, "huwai")
        var TYPE_VOICE_CHAT = MicRemixAPMCode(4, "voiceChat")
        var TYPE_START_SHOW = MicRemixAPMCode(5, "startShow")
        var TYPE_GAME_PC = MicRemixAPMCode(6, "gamePc")
        var TYPE_CAMERA_PC = MicRemixAPMCode(7, "cameraPc")
        var TYPE_SCREEN_PHONE_PUSH = MicRemixAPMCode(8, "screenPhonePush")
        var TYPE_CAMERA_PHONE_PUSH = MicRemixAPMCode(9, "cameraPhonePush")
    }
}
