/*
 * Runs the hold-to-talk voice recorder for the IM message list: a touch listener on the speaker
 * button starts recording on press and stops it on release or cancel. While recording, a
 * full-screen mask is shown, and sliding the finger above the mic area switches it to a discard
 * state. The live publisher module saves audio to a single cached file and reports back through a
 * status listener, which either deletes the file or uploads it and sends a voice message. All of
 * this is set up and torn down with the fragment's view lifecycle, and a 30-second ticker ends
 * recording automatically.
 */
package com.dallevex.pitaya.im.impl.speaker

import android.Manifest
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.FileUtils2
import app.core.LivePublishStatusAdapter
import app.core.PermissionFacade
import app.core.ServiceCenter2
import com.airbnb.lottie.LottieAnimationView
import com.duowan.HUYA.MsgVoiceType
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.upload.data.UploadItem
import com.duowan.kiwi.huyamedia.api.protocol.MediaPublisher
import com.duowan.kiwi.kotlinext.immediate
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.player.ILivePlayerComponent
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.mtp.utils.FileUtils
import com.dallevex.pitaya.im.impl.fragment.IMMessageListFragment
import com.dallevex.pitaya.im.impl.fragment.IMMessageListPresenter
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

/**
 * Must be constructed while the fragment's view exists, because init reads viewLifecycleOwner and
 * the fragment throws if there is no view yet.
 */
class IMSpeakerController (
    private val fragment : IMMessageListFragment,
    private val presenter: IMMessageListPresenter,
    private val publisher: MediaPublisher,
){
    /**
     * Every recording reuses one fixed file under the cache "audio" directory, so each new
     * recording writes to the same path. The directory is created on first access, and lazy
     * without locking relies on the main thread being the only caller.
     */
    private val audioFile: File by lazy(LazyThreadSafetyMode.NONE) {
        val audioDir = FileUtils2.getCacheFile("audio")
        FileUtils.ensureDirExists(audioDir.absolutePath)
        File(audioDir, "im_audio.aac")
    }
    private var ui : IMSpeakerView? = null
    private var audioListener : LivePublishStatusAdapter? = null
    private var recording = false
    /**
     * Holds the finger position at the last move, and at release it decides whether the recording
     * is discarded.
     */
    private var isTouchOutside = false
    private var startRecordTime: Long = 0L
    private var recordTimeout: Disposable? = null

    val onSpeakerButtonTouchListener : View.OnTouchListener = SpeakerTouch()

    @MainThread
    private fun addOrRemoveView(add: Boolean) {
        // Does nothing if the fragment is detached or the view is not inflated yet, so the mask is
        // simply not shown or removed.
        val root = fragment.activity ?: return
        val view = ui ?: return
        // host container of the activity that receives the speaker mask
        val decorView = root.findViewById<ViewGroup>(2131302216)
        if (add) {
            decorView.addView(view.rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            decorView.removeView(view.rootView)
        }
    }

    @MainThread
    private fun startSpeaker() {
        // The guard stops a second press from restarting the save or stacking a second ticker and
        // mask.
        if (!recording) {
            recording = true
            // Resets the slide state and redraws the mask in its inside state, so a previous
            // cancel gesture does not carry over.
            isTouchOutside = false
            ui?.moveToState(false)
            addOrRemoveView(true)
            ServiceCenter2.getService(ILivePlayerComponent::class.java).livePublisherModule.setAudioRecordEnabled(true)
            ServiceCenter2.getService(ILivePlayerComponent::class.java).livePublisherModule.startSaveLocalAudio(audioFile.absolutePath)
            startRecordTime = SystemClock.elapsedRealtime()
            // Emits 1..30, one per second, starting one second after the press. countDown gets 30
            // minus the tick, so at tick 20 it shows 10 seconds left, and at tick 30 it gets 0 and
            // stops recording.
            recordTimeout =
                Flowable.intervalRange(1, MAX_VOICE_DUR, 1, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        ui?.countDown(MAX_VOICE_DUR - it)
                        if (it == MAX_VOICE_DUR) {
                            stopSpeaker()
                        }
                    }
        }
    }

    @MainThread
    private fun stopSpeaker() {
        // The guard makes repeated UP/CANCEL events and the onDestroy call harmless once recording
        // has ended.
        if (recording) {
            recording = false
            // Disposes the ticker before stopping, so it cannot call stopSpeaker again. The saved
            // file is handled later in onStopAudioSaveLocalComplete, not here.
            recordTimeout?.dispose()
            ServiceCenter2.getService(ILivePlayerComponent::class.java).livePublisherModule.stopAudioSaveLocal()
            ServiceCenter2.getService(ILivePlayerComponent::class.java).livePublisherModule.setAudioRecordEnabled(false)
            addOrRemoveView(false)
        }
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts a request and
     * returns false, so the current press does not record even if the user grants it; the next
     * press will.
     */
    private fun checkPermission(context: Context): Boolean {
        val runtime = PermissionFacade.with(context).runtime()
        if (runtime.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            return true
        }
        runtime
            .request(Manifest.permission.RECORD_AUDIO)
            .onDenied {
                KiwiAlert.Builder(context)
                    .apply {
                        setMessage("未开启录音权限，当前无法发言。\n请在设置应用权限中允许使用录音权限")
                        setPositiveButton("我知道了")
                        show()
                    }
            }.start()
        return false
    }


    init {
        // Ties the UI and the publisher listener to the view lifecycle: they are created in
        // onCreate and released in onDestroy, so nothing outlives the fragment's view.
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
                ui = IMSpeakerView.inflate(fragment.requireContext())
                audioListener = object : LivePublishStatusAdapter() {
                    // Catches everything so that a failed delete cannot escape the publisher
                    // callback.
                    private fun deleteAudioFile() {
                        try {
                            audioFile.delete()
                        } catch (ignored : Throwable) {
                        }
                    }
                    override fun onStopAudioSaveLocalComplete() {
                        // A release above the mic area discards the file without uploading.
                        if (isTouchOutside) {
                            deleteAudioFile()
                        } else {
                            // Measured from the press to when the save completes, in milliseconds.
                            // For example, 2500 ms is uploaded as iDuration 2500 and sent as
                            // lDuation 2 seconds, and anything under 1000 ms is rejected with a
                            // toast.
                            val dur = SystemClock.elapsedRealtime() - startRecordTime
                            if (dur < 1000L) {
                                ToastUtil.showToast("说话时间太短")
                                deleteAudioFile()
                            } else {
                                publisher
                                    .uploadMediaFile(
                                        listOf(
                                            UploadItem(audioFile.absolutePath, "").apply {
                                                fileType = 3
                                                iDuration = dur.toInt()
                                            }
                                        )
                                    ).observeOn(AndroidSchedulers.mainThread().immediate)
                                    .subscribe { _, error ->
                                        if (error != null) return@subscribe
                                        val voice = MsgVoiceType()
                                        voice.sVoiceUrl = "Test.acc"
                                        voice.lDuation = dur / 1000
                                        presenter.sendMsg(voice, 9)
                                        // 上传完要删除
                                        deleteAudioFile()
                                    }

                            }
                        }
                    }
                }
                ServiceCenter2.getService(ILivePlayerComponent::class.java).livePublisherModule.addAudioPublisherListener(audioListener)
            }

            // The listener is removed before stopSpeaker, then ui is cleared so later touch moves
            // return early.
            override fun onDestroy(owner: LifecycleOwner) {
                ServiceCenter2.getService(ILivePlayerComponent::class.java).livePublisherModule.removeAudioPublisherListener(audioListener)
                stopSpeaker()
                ui = null
                super.onDestroy(owner)
            }
        })
    }

    inner class SpeakerTouch : View.OnTouchListener {
        /**
         * Always returns true so the button keeps receiving the rest of the gesture after
         * ACTION_DOWN.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (checkPermission(v.context)) {
                        val vibrator= v.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        // API 29+ uses the predefined tick effect, and older versions fall back to
                        // a fixed 40 ms vibration.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
                        } else {
                            @Suppress("DEPRECATION")
                            vibrator.vibrate(40L)
                        }
                        startSpeaker()
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    val view = ui ?: return true
                    // Redraws only when the inside/outside side actually changes, not on every
                    // move event.
                    if (view.isOutside(event) != isTouchOutside) {
                        isTouchOutside = !isTouchOutside
                        view.moveToState(isTouchOutside)
                    }
                }
                // CANCEL is treated like UP, so a gesture taken away by a parent still stops
                // recording.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    stopSpeaker()
                }
                else -> {}
            }
            return true
        }

    }

    /**
     * Holds the mask view and its children, which are looked up once through the default
     * constructor arguments.
     */
    class IMSpeakerView (
        val rootView : View,
        val close: ImageView = rootView.findViewById(R.id.componentIm_speakMask_close),
        val cancelArea: View = rootView.findViewById<BLView>(R.id.componentIm_speakMask_cancelArea),
        val mic : ImageView = rootView.findViewById(R.id.componentIm_speakMask_mic),
        val micMask: ImageView = rootView.findViewById(R.id.componentIm_speakMask_bgMic),
        val animView: LottieAnimationView = rootView.findViewById(R.id.componentIm_speak_anim),
        val countDown: TextView = rootView.findViewById(R.id.componentIm_speak_countDown),
        val toCancel: TextView = rootView.findViewById(R.id.componentIm_speakMask_toCancel),
        val toSend: TextView = rootView.findViewById(R.id.componentIm_speakMask_toSend),
    ){
        private var maskY = 0

        companion object {
            fun inflate(context: Context): IMSpeakerView {
                // Inflated without a parent; addOrRemoveView gives it MATCH_PARENT size when
                // attaching.
                val root = LayoutInflater.from(context)
                    .inflate(R.layout.im_layout_speaker_mask, null);
                return IMSpeakerView(root)
            }
        }
        fun countDown(leftTimeSeconds: Long) {
            // Only the last 0..10 seconds show the countdown text in place of the animation. For
            // example, 12 seconds left keeps the animation, and 10 shows the text.
            if (leftTimeSeconds in 0..START_COUNT_DOWN_VOICE_DUR) {
                animView.visibility = View.GONE
                countDown.visibility = View.VISIBLE
                countDown.text = "$leftTimeSeconds\"后停止录音"
            } else {
                animView.visibility = View.VISIBLE
                countDown.visibility = View.GONE
            }
        }

        fun isOutside(event: MotionEvent): Boolean {
            val rawY = event.rawY
            // The mic mask's top screen Y is read on the first move and cached, because it has a
            // fixed place while shown. A value of 0 is read again on each call.
            if (maskY == 0) {
                val loc = IntArray(2)
                micMask.getLocationOnScreen(loc)
                // use maskView y cord as mask y
                maskY = loc[1]
            }
            // Screen Y grows downward, so a finger above the mask's top edge counts as outside.
            return rawY < maskY
        }

        fun moveToState(outside: Boolean) {
            // 移动按钮状态
            micMask.imageTintList = if (outside) {
                ColorStateList.valueOf(0xFF575757.toInt())
            } else {
                null
            }
            mic.imageTintList = if (outside) {
                ColorStateList.valueOf(0xFFFFFFFF.toInt())
            } else {
                null
            }
            // The cancel circle grows when outside. The dp sizes are converted with the system
            // display density, so at density 3.0 it is 252 px outside and 204 px inside.
            val maskW = if (outside) 84f else 68f
            val pixel =
                (maskW * Resources.getSystem().displayMetrics.density).toInt()
            // The params are assigned back to trigger a relayout with the new size.
            cancelArea.layoutParams.apply {
                width = pixel
                height = pixel
                cancelArea.layoutParams = this
            }
            cancelArea.background = DrawableCreator.Builder()
                .setShape(DrawableCreator.Shape.Oval)
                .setSolidColor(if (outside) 0xFFFFFFFF.toInt() else 0x64000000)
                .build()
            close.imageTintList = if (outside) {
                ColorStateList.valueOf(0xFF222426.toInt())
            } else {
                ColorStateList.valueOf(0xFFFFFFFF.toInt())
            }
            // Outside shows the cancel hint and hides the send hint; inside does the opposite.
            outside.so {
                toCancel.apply {
                    visibility = View.VISIBLE
                }
            } ?: run {
                toCancel.visibility = View.GONE
            }
            outside.so {
                toSend.apply {
                    visibility = View.GONE
                }
            } ?: run {
                toSend.visibility = View.VISIBLE
            }
        }
    }
    companion object {
        const val TAG = "IMSpeakerController"
        /**
         * Maximum recording length in seconds, used by the ticker in startSpeaker.
         */
        const val MAX_VOICE_DUR = 30L
        /**
         * Seconds left at which countDown switches from the animation to the text.
         */
        const val START_COUNT_DOWN_VOICE_DUR = 10L
    }
}
