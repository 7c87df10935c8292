/*
 * Supplies the video stage table with captureType 1000, so stages run from 1000 to 1500 and
 * successCode is 1500. Each entry names the error constant used if a report is built while at that
 * stage.
 */
package com.dallevex.live.tracker.statetracker.capture

import com.dallevex.live.tracker.constant.BeginLiveConstant
import com.dallevex.live.tracker.model.TrackerCode

class VideoCaptureTracker : BaseCaptureTracker() {

    override val captureType: Int
        get() = 1000

    override val tag: String
        get() = "Video"

    /**
     * Unlike audio, init and start share the init-fail constant and waiting maps to the timeout
     * constant. Unknown codes fall back to 1000 with the other-fail constant. Only the wait entry
     * passes -1002.
     */
    override fun getTrackerByCode(code: Int): TrackerCode {
        return when (code) {
            CAPTURE_UNDEFINED -> TrackerCode(captureType + CAPTURE_UNDEFINED, "视频采集未开启", BeginLiveConstant.ERR_VIDEO_OTHER_FAIL)
            CAPTURE_CONFIG_INIT -> TrackerCode(captureType + CAPTURE_CONFIG_INIT, "视频采集参数初始化", BeginLiveConstant.ERR_VIDEO_CONFIG_INVALID)
            CAPTURE_INIT -> TrackerCode(captureType + CAPTURE_INIT, "视频采集初始化", BeginLiveConstant.ERR_VIDEO_COLLECTION_INIT_FAIL)
            CAPTURE_START -> TrackerCode(captureType + CAPTURE_START, "视频采集", BeginLiveConstant.ERR_VIDEO_COLLECTION_INIT_FAIL)
            CAPTURE_START_WAIT -> TrackerCode(captureType + CAPTURE_START_WAIT, "视频采集中,等待输出", BeginLiveConstant.ERR_VIDEO_COLLECTION_TIME_OUT, -1002)
            CAPTURE_SUCCESS -> TrackerCode(captureType + CAPTURE_SUCCESS, "视频采集成功", BeginLiveConstant.ERR_VIDEO_COLLECTION_FAIL)
            else -> TrackerCode(captureType + CAPTURE_UNDEFINED, "视频采集未知流程", BeginLiveConstant.ERR_VIDEO_OTHER_FAIL)
        }
    }

}
