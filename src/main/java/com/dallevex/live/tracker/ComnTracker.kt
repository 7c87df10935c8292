/*
 * Fans out capture and encode lifecycle events to three child trackers, and reports the first
 * failure recorded among them. Each capture method uses isVideo to route to either the video or
 * the audio capture tracker, passing trackerCode and msg through unchanged. Each encode method
 * forwards straight to the single encode tracker. The children are created once per instance and
 * keep their state across calls until the matching reset method runs. getMediaFail then reads the
 * fail value of all three and picks one by a fixed priority.
 */
package com.dallevex.live.tracker

import app.core.BeginLiveReport
import com.dallevex.live.tracker.base.IMediaTracker
import com.dallevex.live.tracker.base.ITracker
import com.dallevex.live.tracker.statetracker.capture.AudioCaptureTracker
import com.dallevex.live.tracker.statetracker.capture.VideoCaptureTracker
import com.dallevex.live.tracker.statetracker.encode.EncodeTracker
import com.dallevex.mint.common.apm.ICaptureTracker
import com.dallevex.mint.common.apm.IEncodeTracker

open class ComnTracker : ITracker, ICaptureTracker, IEncodeTracker, IMediaTracker {
    fun getTag():String {
        return "BaseTracker"
    }

    /**
     * These are public vals, so callers can also read child state directly.
     */
    val mVideoCapture = VideoCaptureTracker()
    val mAudioCapture = AudioCaptureTracker()
    val mEncodeTracker = EncodeTracker()

    override fun captureConfigInit(isVideo: Boolean, trackerCode: Int, msg: String?) {
        if (isVideo) {
            mVideoCapture.captureConfigInit(trackerCode, msg)
        } else {
            mAudioCapture.captureConfigInit(trackerCode, msg)
        }
    }

    override fun captureInit(isVideo: Boolean, trackerCode: Int, msg: String?) {
        if (isVideo) {
            mVideoCapture.captureInit(trackerCode, msg)
        } else {
            mAudioCapture.captureInit(trackerCode, msg)
        }
    }

    /**
     * Resets only the tracker chosen by isVideo; the other capture tracker and the encode tracker
     * keep their state.
     */
    override fun captureReset(isVideo: Boolean) {
        if (isVideo) {
            mVideoCapture.reset()
        } else {
            mAudioCapture.reset()
        }
    }

    override fun captureStart(isVideo: Boolean, trackerCode: Int, msg: String?) {
        if (isVideo) {
            mVideoCapture.captureStart(trackerCode, msg)
        } else {
            mAudioCapture.captureStart(trackerCode, msg)
        }
    }

    override fun captureSuccess(isVideo: Boolean, trackerCode: Int, msg: String?) {
        if (isVideo) {
            mVideoCapture.captureSuccess(trackerCode, msg)
        } else {
            mAudioCapture.captureSuccess(trackerCode, msg)
        }
    }

    override fun captureWait(isVideo: Boolean, trackerCode: Int, msg: String?) {
        if (isVideo) {
            mVideoCapture.captureWait(trackerCode, msg)
        } else {
            mAudioCapture.captureWait(trackerCode, msg)
        }
    }

    override fun encodeConfigInit(trackerCode: Int, msg: String?) {
        mEncodeTracker.encodeConfigInit(trackerCode, msg)
    }

    override fun encodeInit(trackerCode: Int, msg: String?) {
        mEncodeTracker.encodeInit(trackerCode, msg)
    }

    override fun encodeReset() {
        mEncodeTracker.encodeReset()
    }

    override fun encodeStart(trackerCode: Int, msg: String?) {
        mEncodeTracker.encodeStart(trackerCode, msg)
    }

    override fun encodeSuccess(trackerCode: Int, msg: String?) {
        mEncodeTracker.encodeSuccess(trackerCode, msg)
    }

    override fun encodeWait(trackerCode: Int, msg: String?) {
        mEncodeTracker.encodeWait(trackerCode, msg)
    }

    /**
     * Returns the first non-null fail in the order video, audio, encode, or null if none has
     * failed. For example, video null, audio A and encode E gives A, whichever was recorded first.
     */
    fun getMediaFail(): BeginLiveReport? {
        var fail = mVideoCapture.fail
        val audioCaptureFail = mAudioCapture.fail
        val encodeFail = mEncodeTracker.fail
        if (fail == null) {
            fail = audioCaptureFail
        }
        if (fail == null) {
            fail = encodeFail
        }
        return fail
    }
}
