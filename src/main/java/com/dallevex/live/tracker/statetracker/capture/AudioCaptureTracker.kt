/*
 * Supplies the audio stage table. Each stage constant is offset by captureType 2000, so
 * CAPTURE_START maps to code 2300 and successCode is 2500.
 */
package com.dallevex.live.tracker.statetracker.capture

import com.dallevex.live.tracker.constant.BeginLiveConstant
import com.dallevex.live.tracker.model.TrackerCode

class AudioCaptureTracker : BaseCaptureTracker() {
    override val captureType: Int
        get() = 2000

    override val tag: String
        get() = "Audio"

    /**
     * Unknown codes fall back to code 2000 with the audio other-fail constant, the same code and
     * constant as CAPTURE_UNDEFINED but with a different label. Only CAPTURE_START_WAIT passes the
     * extra -1002 argument. Every other stage reports the collection-fail constant.
     */
    override fun getTrackerByCode(code: Int): TrackerCode {
        return when (code) {
            CAPTURE_UNDEFINED -> TrackerCode(captureType + CAPTURE_UNDEFINED, "音频采集准备", BeginLiveConstant.ERR_AUDIO_OTHER_FAIL)
            CAPTURE_CONFIG_INIT -> TrackerCode(captureType + CAPTURE_CONFIG_INIT, "音频采集参数初始化", BeginLiveConstant.ERR_AUDIO_COLLECTION_FAIL)
            CAPTURE_INIT -> TrackerCode(captureType + CAPTURE_INIT, "音频采集初始化", BeginLiveConstant.ERR_AUDIO_COLLECTION_FAIL)
            CAPTURE_START -> TrackerCode(captureType + CAPTURE_START, "音频采集开始", BeginLiveConstant.ERR_AUDIO_COLLECTION_FAIL)
            CAPTURE_START_WAIT -> TrackerCode(captureType + CAPTURE_START_WAIT, "音频采集中,等待输出", BeginLiveConstant.ERR_AUDIO_COLLECTION_FAIL, -1002)
            CAPTURE_SUCCESS -> TrackerCode(captureType + CAPTURE_SUCCESS, "音频采集成功", BeginLiveConstant.ERR_AUDIO_COLLECTION_FAIL)
            else -> TrackerCode(captureType + CAPTURE_UNDEFINED, "音频采集未知流程", BeginLiveConstant.ERR_AUDIO_OTHER_FAIL)
        }
    }
}
