/*
 * Turns audio pipeline events into Func.report records carrying liveType and brand, and exposes
 * the capture volume as throttled LiveData. onCaptureVolume drives silence detection: it looks at
 * one sample every 10 s, counts consecutive zero readings and reports once when the count reaches
 * the configured threshold. needReport gates that silence report and is recomputed from the last
 * channel label on reset, capture success and capture failure. onAudioStateReset clears live type,
 * focus state, silence count and the volume.
 */
package com.duowan.liveroom.audio

import android.os.Build
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.duowan.auk.util.L
import com.duowan.kiwi.utils.SystemInfoUtils
import com.duowan.live.channelsetting.ChannelInfoConfig
import com.dallevex.ciku.apm.function.Func
import com.dallevex.live.room.api.IAudioStateService
import com.dallevex.liveconfig.api.LiveProperties
import app.core.ChannelTypeUtils
import app.core.MapUtils2
import app.core.ScreenLifecycle

class AudioStateService : ScreenLifecycle(), IAudioStateService {
    private var mAudioState: String? = null
    private var mLiveType: String? = null
    private val TAG = "AudioStateService"
    private var mLastLogMillis = 0L
    /**
     * Length of one silence-check window; samples arriving inside a window are ignored for
     * counting.
     */
    private val mInterval = 10000L
    private var mEmptyNum = 0

    private var mCaptureMillis = 0L
    private val mCaptureInterval = 1000L

    private var captureVolume: MutableLiveData<Int> = MutableLiveData(0)

    /**
     * A new map each call, so callers add their own fields without affecting other reports.
     */
    private fun getComnMap(): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        MapUtils2.put(map, "liveType", mLiveType)
        MapUtils2.put(map, "brand", SystemInfoUtils.getBrand())
        return map
    }

    override fun getCaptureVolume(): MutableLiveData<Int> {
        return captureVolume
    }

    override fun getLiveType(): String? {
        return mLiveType
    }

    override fun isSupportAccessibility(): Boolean {
        // True only when both properties are enabled and the device runs Android 10 (API 29) or
        // later.
        return LiveProperties.enableAccessibility.get()&& LiveProperties.hasAccessibility.get()
                && ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
    }

    override fun onAccessibilityGuide(reset: Boolean) {
        var map = getComnMap()
        MapUtils2.put(map, "state", mAudioState)
        MapUtils2.put(map, "reset", if (reset) "1" else "0")
        MapUtils2.put(map, "focusOn", if (!LiveProperties.enableAudioFocus.get()) "0" else "1")
        Func.report(AudioStateCode.AUDIO_ACB_GUIDE, map)
    }

    override fun onAccessibilityService(isLiving: Boolean) {
        var map = getComnMap()
        MapUtils2.put(map, "isLiving", if (isLiving) "1" else "0")
        MapUtils2.put(map, "enableVoice", if (!isSupportAccessibility()) "0" else "1")
        Func.report(AudioStateCode.AUDIO_ACB_SERVICE, map)
    }

    override fun onAudioCaptureFail(code: String) {
        val map = getComnMap()
        MapUtils2.put(map, "errorCode", code)
        Func.report(AudioStateCode.AUDIO_CAPTURE_FAIL, map)
        // False when the last channel label is type I, which suppresses later silence reports.
        needReport = !ChannelTypeUtils.isTypeI(ChannelInfoConfig.getLastLabelId().toLong())
    }

    override fun onAudioCaptureSuc() {
        val map = getComnMap()
        Func.report(AudioStateCode.AUDIO_CAPTURE_SUC, map)
        needReport = !ChannelTypeUtils.isTypeI(ChannelInfoConfig.getLastLabelId().toLong())
    }

    override fun onAudioFocus() {
        val map = getComnMap()
        MapUtils2.put(map, "focusOn", if (LiveProperties.enableAudioFocus.get()) "1" else "0")
        Func.report(AudioStateCode.AUDIO_FOCUS, map)
    }

    override fun onAudioFocusChange(state: String?) {
        mAudioState = state
        val map = getComnMap()
        MapUtils2.put(map, "state", state)
        Func.report(AudioStateCode.AUDIO_FOCUS_CHANGE, map)
    }

    override fun onAudioSourceSet(sourceType: String?, update: Boolean) {
        val map = getComnMap()
        MapUtils2.put(map, "sourceType", sourceType)
        MapUtils2.put(map, "update", if (update) "1" else "0")
        Func.report(AudioStateCode.AUDIO_AUDIO_SOURCE_SET, map)
    }

    private var needReport = true
    override fun onAudioStateReset() {
        L.info(TAG, "onAudioStateReset")
        mLiveType = null
        mAudioState = null
        mEmptyNum = 0
        // LiveData.setValue must run on the main thread, unlike the postValue used in
        // onCaptureVolume.
        captureVolume.value = 0
        needReport = !ChannelTypeUtils.isTypeI(ChannelInfoConfig.getLastLabelId().toLong())
    }

    override fun onAudioVolEmpty() {
        if(!needReport){
            return
        }
        val map = getComnMap()
        MapUtils2.put(map, "state", mAudioState)
        MapUtils2.put(map, "enableVoice", isSupportAccessibility())
        Func.report(AudioStateCode.AUDIO_CAPTURE_VOL_EMPTY, map)
    }

    override fun onCaptureVolume(volume: Int) {
        val currMillis = SystemClock.uptimeMillis()

        // Posts at most one value per second; postValue allows calls from any thread.
        if (currMillis - mCaptureMillis > mCaptureInterval) {
            mCaptureMillis = currMillis
            captureVolume.postValue(volume)
        }

        if (currMillis - mLastLogMillis < mInterval) {
            return
        }
        mLastLogMillis = currMillis
        // A negative volume leaves the counter unchanged.
        if (volume > 0) {
            mEmptyNum = 0
        } else if (volume ==0) {
            mEmptyNum++
            L.info(TAG, "onCaptureVolume mEmptyNum $mEmptyNum")
            // Equality makes the report fire once per run of silence rather than at every later
            // check.
            if (mEmptyNum == LiveProperties.audioEmptyNum.get()) {
                onAudioVolEmpty()
            }
            // The counter wraps so a long silence reports again: with threshold 6, reports come at
            // count 6, the reset happens at 187, and the next report comes 187 checks (about 31
            // min) after the first.
            if (mEmptyNum > LiveProperties.audioEmptyNum.get() + 180) {
                mEmptyNum = 0
            }
        }
    }

    override fun setLiveType(type: String?) {
        L.info(TAG, "setLiveType $type")
        mLiveType = type
    }


}
