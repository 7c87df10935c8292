/*
 * Callbacks a capture pipeline calls as it moves through configuration, device init, start,
 * waiting for output and success, plus reset.
 */
package com.dallevex.live.tracker.statetracker.capture

interface ICaptureState {

    fun captureConfigInit(trackerCode: Int, msg: String?)

    fun captureInit(trackerCode: Int, msg: String?)

    fun captureStart(trackerCode: Int, msg: String?)

    fun captureSuccess(trackerCode: Int, msg: String?)

    fun captureWait(trackerCode: Int, msg: String?)

    fun reset()
}
