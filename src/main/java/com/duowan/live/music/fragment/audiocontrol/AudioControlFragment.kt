/*
 * Shows a dialog with two sliders. The first sets the mic volume, kept in
 * LiveProperties.changeAudio as a fraction of the 0–100 slider. The second sets the remix balance,
 * kept in remixVol with maxRemixVol as the slider's maximum. While a slider moves only its labels
 * change; values are written to LiveProperties and LiveSPConfig when the drag ends, and a volume
 * change can also call the AudioChangeCallBack to open or close audio depending on the recording
 * state. Reset and headset plug events reuse the same paths.
 */
package com.duowan.live.music.fragment.audiocontrol

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.duowan.auk.signal.IASlot
import com.duowan.auk.util.L
import com.duowan.live.music.BaseMusicManager
import com.duowan.live.music.widget.HiddenTextSeekBar
import com.dallevex.live.api.IMicRemixService
import com.dallevex.live.ui.CommonDialogFragment
import com.dallevex.liveconfig.api.LiveProperties
import com.dallevex.liveconfig.api.LiveSPConfig
import app.core.FallbackValues
import app.core.HeadSetUtils
import app.core.HeadsetPlugEvent
import app.core.LiveConfigManager
import app.core.ServiceCenter
import app.core.WindowUtil
import kotlin.math.roundToInt

class AudioControlFragment : CommonDialogFragment(), View.OnClickListener,
    HiddenTextSeekBar.SeekBarProgressListener {

    /**
     * Set by initMicRemixState: 176 when the remix row is visible and 138 when it is hidden.
     */
    private var mDialogHeight = 176f

    /**
     * Receives the open and close calls from onVolumeProgress, and is set to null in onDestroy so
     * the fragment no longer holds the caller.
     */
    private var mAudioChangeCallBack: BaseMusicManager.AudioChangeCallBack? = null
    private var mSbVol: HiddenTextSeekBar? = null
    private var mSbRemix: HiddenTextSeekBar? = null
    private var mLlRemix: View? = null
    private var mTextAcc: TextView? = null
    private var mPercentAcc: TextView? = null
    private var mPercentVoice: TextView? = null
    private var mTvVolume: TextView? = null
    private var mTvReset: TextView? = null

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun portLayout(): Int {
        return R.layout.lp_dialog_music_audio_control
    }

    override fun landLayout(): Int {
        return R.layout.lp_dialog_music_audio_control_land
    }

    private fun initMicRemixState() {
        L.debug(TAG, "initMicRemixState...")
        // A missing IMicRemixService counts as not remixing, which hides the remix row.
        val isRemixing =
            ServiceCenter.getInstance().getService(IMicRemixService::class.java)
                ?.isMicRemixRunning() ?: false
        mLlRemix?.run { visibility = if (isRemixing) View.VISIBLE else View.GONE }
        mDialogHeight = if (isRemixing) 176f else 138f
    }

    override fun initViews() {
        mTvReset = findViewById(R.id.tv_reset)
        mTvVolume = findViewById(R.id.music_volume)

        mPercentAcc = findViewById(R.id.percent_acc)
        mPercentVoice = findViewById(R.id.percent_voice)

        mSbVol = findViewById(R.id.iv_music_volume_control)
        mSbRemix = findViewById(R.id.iv_remix_control)
        mLlRemix = findViewById(R.id.ll_remix)
        mTextAcc = findViewById(R.id.text_acc)

        mTvReset?.setOnClickListener(this)

        mSbVol?.run {
            // changeAudio is a fraction, so 0.75 shows as progress 75; toInt truncates rather than
            // rounds.
            progress = (LiveProperties.changeAudio.get() * 100).toInt()
        }
        mTvVolume?.run {
            text = mSbVol?.progress.toString()
        }
        mSbVol?.setProgressListener(this)

        // 伴奏和原音控件初始化
        val maxRemixVol = LiveProperties.maxRemixVol.get()
        val remixVol = LiveProperties.remixVol.get()
        // The description is chosen from the started state at the moment the views are built and
        // is not refreshed afterwards.
        mTextAcc?.setText(if (LiveConfigManager.getInstance().isStarted) R.string.remix_music_describe else R.string.remix_music_describe_only_live)
        mSbRemix?.run {
            max = maxRemixVol
            min = 0
            progress = remixVol
        }
        // Gives the accompaniment share as a percent of the slider maximum and the voice share as
        // the remainder, with 110 as the fallback maximum; for example, remixVol 55 with maximum
        // 110 gives 50% and 50%.
        val per = (remixVol / FallbackValues.orDefaultFloat(maxRemixVol.toFloat(), 110f) * 100).roundToInt()
        mPercentAcc?.text = String.format("%d%%", per)
        mPercentVoice?.text = String.format("%d%%", 100 - per)

        mSbRemix?.setProgressListener(this)

        // Remix row visibility and the height value come from the remix service state each time
        // the views are built.
        initMicRemixState()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_reset) {
            mSbVol?.run { progress = 100 }
            mTvVolume?.run {
                text = mSbVol?.progress.toString()
            }
            // Passing true for isDragEnd makes reset save the volume and, when not recording, call
            // onAudioOpen, just as a finished drag would.
            onVolumeProgress(100, true)

            val recommendRemixVol = LiveProperties.defRemixVol.get()
            mSbRemix?.run { progress = recommendRemixVol }
            val rp =
                (recommendRemixVol.toFloat() / FallbackValues.orDefaultFloat(mSbRemix?.max!!.toFloat(), 110f) * 100).roundToInt()
            mPercentAcc?.text = String.format("%d%%", rp)
            mPercentVoice?.text = String.format("%d%%", 100 - rp)
            onRemixProgress(recommendRemixVol, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mAudioChangeCallBack = null
    }

    /**
     * Reloads the saved level for the new output, headset or speaker, into the slider and label;
     * this method itself writes nothing back to LiveProperties.
     */
    @IASlot(executorID = 1)
    fun onHeadsetPlug(onHeadsetPlug: HeadsetPlugEvent) {
        val vol = if (onHeadsetPlug.connected) {
            LiveSPConfig.getAudioChangeWithHeadSet()
        } else {
            LiveSPConfig.getAudioChange()
        }
        val progress = (vol * 100).toInt()
        mSbVol?.progress = progress
        mTvVolume?.text = "$progress"
    }

    override fun onStart() {
        L.debug(TAG, "onStart...")
        super.onStart()
        dialog?.let {
            if (isLandscape()) {
                WindowUtil.applyWindowFlag(it.window, false)
            }
        }
    }

    fun setAudioChangeCallBack(callBack: BaseMusicManager.AudioChangeCallBack) {
        mAudioChangeCallBack = callBack
    }

    override fun onProgress(seekBar: HiddenTextSeekBar?, progress: Int, isDragEnd: Boolean) {
        if (seekBar == null) return
        // Matches the slider by reference to choose its handler; any other seek bar is ignored.
        when (seekBar) {
            mSbVol -> {
                onVolumeProgress(progress, isDragEnd)
            }
            mSbRemix -> {
                onRemixProgress(progress, isDragEnd)
            }
        }
    }

    private fun onRemixProgress(progress: Int, isDragEnd: Boolean) {
        val changeAudio = progress
        val rp = (changeAudio.toFloat() / FallbackValues.orDefaultFloat(mSbRemix?.max!!.toFloat(), 110f) * 100).roundToInt()
        mPercentAcc?.text = String.format("%d%%", rp)
        mPercentVoice?.text = String.format("%d%%", 100 - rp)
        if (isDragEnd) {
            // Only a non-negative value is written, to both the in-memory property and the stored
            // preference.
            if (changeAudio >= 0) {
                LiveProperties.remixVol.set(changeAudio)
                LiveSPConfig.setRemixAudio(changeAudio)
            }
        }

    }

    private fun onVolumeProgress(progress: Int, isDragEnd: Boolean) {
        mTvVolume?.run {
            text = "$progress"
        }
        // During a drag only the label changes; settings and callbacks wait until the drag ends.
        if (!isDragEnd) {
            return
        }
        // Stores the slider value as a fraction, so progress 80 becomes 0.8.
        LiveProperties.changeAudio.set(progress / 100f)
        // Zero closes audio only while recording, and any other value opens it only when not
        // recording, so a callback fires only when the state has to change.
        if (progress == 0) {
            if (LiveConfigManager.getInstance().isRecording) {
                mAudioChangeCallBack?.onAudioClose()
            }
        } else {
            if (!LiveConfigManager.getInstance().isRecording) {
                mAudioChangeCallBack?.onAudioOpen()
            }
        }
        // Zero is never saved, so the stored level keeps the last non-zero value written here and
        // a headset reload does not restore silence.
        if (progress == 0) {
            return
        }
        // Headset and speaker levels are saved separately, matching the two values that
        // onHeadsetPlug reads back.
        if (HeadSetUtils.isWiredHeadsetPlugged()) {
            LiveSPConfig.setAudioChangeWithHeadSet(LiveProperties.changeAudio.get())
        } else {
            LiveSPConfig.setAudioChange(LiveProperties.changeAudio.get())
        }
    }

    companion object {
        const val TAG = "AudioControlFragment"

        @JvmStatic
        fun getInstance(manager: FragmentManager): AudioControlFragment {
            return manager.findFragmentByTag(TAG) as AudioControlFragment?
                ?: AudioControlFragment()
        }
    }
}
