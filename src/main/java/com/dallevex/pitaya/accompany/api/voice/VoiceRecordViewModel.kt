/*
 * Records audio to a local file through the live publisher module, then uploads it.
 * startRecordVoice clears the target folder, registers a private listener and starts saving. After
 * stopRecordVoice, the listener's stop callback measures elapsed time, sets duration, deletes
 * recordings below the minimum and posts the fail or success callback. uploadFile then needs the
 * file and a positive duration before uploading.
 */
package com.dallevex.pitaya.accompany.api.voice

import android.os.Build
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import app.core.CommonParams
import app.core.LivePublishStatusAdapter
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.data.ILoginModel
import com.duowan.kiwi.common.util.UniteFileUploader
import com.duowan.kiwi.player.ILivePlayerComponent
import com.dallevex.mtp.utils.FileUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt

class VoiceRecordViewModel(
    private val audioFilePath: String,
    private val atLessRecordTimeInMs: Long = 3000L
) : ViewModel() {
    /**
     * Whole seconds, rounded, set by the stop callback; it stays 0 until a recording stops, and
     * uploadFile rejects 0.
     */
    private var duration: Int = 0

    /**
     * Each callback is nullable and replaceable; the defaults only show a toast.
     */
    var onPublishSuccess: (() -> Unit)? = {
        ToastUtil.showToast("录制音频结束")
    }

    var onPublishFail: (() -> Unit)? = {
        ToastUtil.showToast("录制时间过短！")
    }

    var onPublishStart: (() -> Unit)? = {
        ToastUtil.showToast("开始录制音频")
    }

    override fun onCleared() {
        super.onCleared()
        stopRecordVoice()
        ServiceCenter2.getService(ILivePlayerComponent::class.java).getLivePublisherModule()
            .removeAudioPublisherListener(privatePublisherListener)
    }

    /**
     * startTime lives inside the listener so the stop callback can measure against the time of the
     * start callback.
     */
    private val privatePublisherListener = object : LivePublishStatusAdapter() {
        private var startTime: Long = 0
        override fun onStartAudioSaveLocalComplete() {
            startTime = SystemClock.elapsedRealtime()
            // Runs directly on the publisher's callback thread, while the stop-side callbacks are
            // posted to the main thread.
            onPublishStart?.invoke()
        }

        override fun onStopAudioSaveLocalComplete() {
            // The listener unregisters itself, so every new recording needs startRecordVoice to
            // add it again.
            ServiceCenter2.getService(ILivePlayerComponent::class.java).getLivePublisherModule()
                .removeAudioPublisherListener(this)
            val interval = SystemClock.elapsedRealtime() - startTime
            // At 2600 ms, duration rounds to 3 but is below the 3000 ms default, so the file is
            // deleted and onPublishFail runs. At 3400 ms, duration is also 3 and the recording
            // succeeds.
            duration = (interval / 1000f).roundToInt()
            if (interval < atLessRecordTimeInMs) {
                try {
                    File(audioFilePath).delete()
                } catch (t: Throwable) {

                }
                AndroidSchedulers.mainThread().scheduleDirect { onPublishFail?.invoke() }
            } else {
                AndroidSchedulers.mainThread().scheduleDirect { onPublishSuccess?.invoke() }
            }
        }
    }

    /**
     * Deletes the whole parent directory of the target path and recreates it, so any other files
     * there are lost. The listener is added before saving starts, so it is in place for the start
     * callback.
     */
    fun startRecordVoice() {
        val dir = File(audioFilePath).parentFile
        if (dir != null) {
            FileUtils.removeDirOrFile(dir)
            FileUtils.ensureDirExists(dir.absolutePath)
        }
        ServiceCenter2.getService(ILivePlayerComponent::class.java).getLivePublisherModule()
            .addAudioPublisherListener(privatePublisherListener)
        ServiceCenter2.getService(ILivePlayerComponent::class.java).getLivePublisherModule()
            .setAudioRecordEnabled(true)
        ServiceCenter2.getService(ILivePlayerComponent::class.java).getLivePublisherModule()
            .startSaveLocalAudio(audioFilePath)
    }

    /**
     * Only disables recording and asks saving to stop; duration and the result callbacks arrive
     * later through the listener.
     */
    fun stopRecordVoice() {
        ServiceCenter2.getService(ILivePlayerComponent::class.java).getLivePublisherModule()
            .setAudioRecordEnabled(false)
        ServiceCenter2.getService(ILivePlayerComponent::class.java).getLivePublisherModule().stopAudioSaveLocal()
    }

    @SchedulerSupport(SchedulerSupport.NONE)
    fun uploadFile(): Single<UploadedVoice> =
        Single.create<UploadedVoice> {
            if (!File(audioFilePath).exists()) {
                it.tryOnError(IOException("FileNotFound: $audioFilePath"))
                return@create
            }
            if (duration <= 0) {
                it.tryOnError(IOException("Invalid duration: $duration"))
                return@create
            }
            uploadVoiceFile(
                audioFilePath
            ) { url ->
                if (url.isNullOrEmpty()) {
                    // A null result and an empty URL both count as failure.
                    it.tryOnError(IOException("Upload failed"))
                } else {
                    it.onSuccess(UploadedVoice(audioFilePath, url, duration))
                }
            }
        }.subscribeOn(Schedulers.io())

    private fun uploadVoiceFile(fileUrl: String, finish: (url: String?) -> Unit) {
        val file = File(fileUrl)
        // The token is fetched for the current server port; its token, type and uid identify the
        // upload.
        val token: ILoginModel.UdbToken = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.getToken(CommonParams.getServerPort())

        // Uploads without compression as AAC; only onDone matters, and it forwards the URL or
        // null.
        UniteFileUploader(file)
            .setToken(token.token)
            .setTokenType(token.tokenType)
            .setUid(token.uid)
            .setIsNeedCompress(false)
            .setVersion(ArkValue.versionName())
            .setSystemVersion(Build.VERSION.RELEASE)
            .setPlatform("Android")
            .setContentType("audio/aac")
            .setAppid(2)
            .setProgressListener(object : UniteFileUploader.ProgressListener {
                override fun onStart() {
                    // No-op
                }

                override fun onDone(result: UniteFileUploader.Result2?) {
                    finish(result?.fileUrl)
                }

                override fun onItemProgress(progress: Int) {
                    // No-op
                }
            })
            .start()
    }

    /**
     * Result of uploadFile: the local path, the remote URL and the duration in whole seconds.
     */
    data class UploadedVoice(
        val filePath: String,
        val url: String,
        val duration: Int
    )
}
