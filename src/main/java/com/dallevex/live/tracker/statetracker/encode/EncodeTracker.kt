/*
 * Tracks video encoder progress for the IEncodeTracker callbacks. Each encode callback forwards
 * its sub-code and message to updateTracker with a fixed stage, and encodeReset re-arms the
 * tracker through reset. Stage codes are the raw constants 0 to 500 with no type offset, so
 * successCode is 500. A repeated callback for the current stage keeps the same TrackerCode and
 * only updates its sub-code.
 */
package com.dallevex.live.tracker.statetracker.encode

import com.dallevex.live.tracker.constant.BeginLiveConstant
import com.dallevex.live.tracker.model.TrackerCode
import com.dallevex.live.tracker.statetracker.BaseTracker
import com.dallevex.mint.common.apm.IEncodeTracker

class EncodeTracker : BaseTracker(), IEncodeTracker {

    /**
     * Mirrors the capture version: it returns the ENCODE_UNDEFINED entry stamped with the given
     * sub-code and an empty message.
     */
    override fun initTracker(trackerCode: Int): TrackerCode {
        val code: TrackerCode = getTrackerByCode(ENCODE_UNDEFINED)
        code.setSecondTracker(trackerCode, "")
        return code
    }

    /**
     * Each entry carries the error constant used if a report is built while at that stage. Unknown
     * codes map to code 0, but with the init-timeout constant rather than the init-fail constant
     * of ENCODE_UNDEFINED.
     */
    override fun getTrackerByCode(code: Int): TrackerCode {
        return when (code) {
            ENCODE_UNDEFINED -> TrackerCode(ENCODE_UNDEFINED, "编码未开启", BeginLiveConstant.ERR_VIDEO_ENCODER_INIT_FAIL)
            ENCODE_CONFIG_INIT -> TrackerCode(ENCODE_CONFIG_INIT, "编码参数初始化", BeginLiveConstant.ERR_VIDEO_ENCODER_INIT_FAIL)
            ENCODE_INIT -> TrackerCode(ENCODE_INIT, "编码器初始化", BeginLiveConstant.ERR_VIDEO_ENCODER_INIT_FAIL)
            ENCODE_START -> TrackerCode(ENCODE_START, "编码器启动", BeginLiveConstant.ERR_VIDEO_ENCODER_INIT_TIME_OUT)
            ENCODE_START_WAIT -> TrackerCode(ENCODE_START_WAIT, "编码等待", BeginLiveConstant.ERR_VIDEO_ENCODER_FAIL, -1002)
            ENCODE_SUCCESS -> TrackerCode(ENCODE_SUCCESS, "编码成功", BeginLiveConstant.ERR_VIDEO_ENCODER_FAIL)
            else -> TrackerCode(ENCODE_UNDEFINED, "编码未知流程", BeginLiveConstant.ERR_VIDEO_ENCODER_INIT_TIME_OUT)
        }
    }

    /**
     * isSuccess also requires secondCode 0, so reaching 500 with a nonzero sub-code still counts
     * as not successful.
     */
    override val successCode: Int
        get() = ENCODE_SUCCESS

    override val tag: String
        get() = "Encode"

    override fun encodeConfigInit(trackerCode: Int, msg: String?) {
        updateTracker(trackerCode, msg, ENCODE_CONFIG_INIT)
    }

    override fun encodeInit(trackerCode: Int, msg: String?) {
        updateTracker(trackerCode, msg, ENCODE_INIT)
    }

    override fun encodeStart(trackerCode: Int, msg: String?) {
        updateTracker(trackerCode, msg, ENCODE_START)
    }

    override fun encodeWait(trackerCode: Int, msg: String?) {
        updateTracker(trackerCode, msg, ENCODE_START_WAIT)
    }

    override fun encodeSuccess(trackerCode: Int, msg: String?) {
        updateTracker(trackerCode, msg, ENCODE_SUCCESS)
    }

    override fun encodeReset() {
        reset()
    }

    companion object {
        const val TAG = "Encode"

        /**
         * 未知流程
         */
        const val ENCODE_UNDEFINED = 0

        /**
         * 配置初始化
         */
        const val ENCODE_CONFIG_INIT = 100

        /**
         * 编码器初始化
         */
        const val ENCODE_INIT = 200

        /**
         * 编码器启动
         */
        const val ENCODE_START = 300

        /**
         * 编码等待输出
         */
        const val ENCODE_START_WAIT = 400

        /**
         * 编码成功
         */
        const val ENCODE_SUCCESS = 500
    }
}
