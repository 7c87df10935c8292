/*
 * Holds the capture-stage logic shared by the audio and video trackers. Each ICaptureState
 * callback forwards its sub-code and message to updateTracker with a fixed stage constant. The
 * subclass's captureType offsets the stage codes, which keeps the audio and video ranges apart.
 */
package com.dallevex.live.tracker.statetracker.capture

import com.dallevex.live.tracker.model.TrackerCode
import com.dallevex.live.tracker.statetracker.BaseTracker

abstract class BaseCaptureTracker : BaseTracker(), ICaptureState {

    /**
     * Starts from the CAPTURE_UNDEFINED entry and stamps it with the given sub-code and an empty
     * message. BaseTracker passes 0 at construction and 1 on reset.
     */
    override fun initTracker(trackerCode: Int): TrackerCode {
        val code: TrackerCode = getTrackerByCode(CAPTURE_UNDEFINED)
        code.setSecondTracker(trackerCode, "")
        return code
    }

    /**
     * Success means reaching the CAPTURE_SUCCESS entry, for example 1000 + 500 = 1500 for video,
     * with a secondCode of 0.
     */
    override val successCode: Int
        get() = captureType + CAPTURE_SUCCESS

    override fun captureConfigInit(trackerCode: Int, msg: String?) {
        updateTracker(trackerCode, msg, CAPTURE_CONFIG_INIT)
    }

    override fun captureInit(trackerCode: Int, msg: String?) {
        updateTracker(trackerCode, msg, CAPTURE_INIT)
    }

    override fun captureStart(trackerCode: Int, msg: String?) {
        updateTracker(trackerCode, msg, CAPTURE_START)
    }

    override fun captureWait(trackerCode: Int, msg: String?) {
        updateTracker(trackerCode, msg, CAPTURE_START_WAIT)
    }

    override fun captureSuccess(trackerCode: Int, msg: String?) {
        updateTracker(trackerCode, msg, CAPTURE_SUCCESS)
    }

    abstract val captureType: Int

    companion object {
        /**
         * 未知流程
         */
        const val CAPTURE_UNDEFINED = 0

        /**
         * 配置初始化
         */
        const val CAPTURE_CONFIG_INIT = 100

        /**
         * 设备初始化
         */
        const val CAPTURE_INIT = 200

        /**
         * 设备采集开始
         */
        const val CAPTURE_START = 300

        /**
         * 设备采集等待输出
         */
        const val CAPTURE_START_WAIT = 400

        /**
         * 设备采集成功
         */
        const val CAPTURE_SUCCESS = 500
    }
}
