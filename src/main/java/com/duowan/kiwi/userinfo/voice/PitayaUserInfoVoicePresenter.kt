/*
 * Backs a profile voice feature by loading and saving the user's voice info over WUP requests,
 * recording a clip into one cache file after a microphone permission check, uploading that clip,
 * and playing a voice URL. Recording and upload share one VoiceRecordViewModel scoped to the
 * activity, so both work on the same file path. A usual flow is startRecordVoice, stopRecordVoice,
 * uploadFile, then updateVoice with the uploaded URL and length. Playback uses one player that is
 * created on first play and dropped by releaseAudioPlayer.
 */
package com.duowan.kiwi.userinfo.voice

import android.Manifest
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.FileUtils2
import app.core.PermissionFacade
import app.core.PermissionHelper
import app.core.ServiceCenter2
import app.core.AppUtils3
import com.duowan.HUYA.ACUserVoiceInfo
import com.duowan.HUYA.GetACPersonalPageInfoReq
import com.duowan.HUYA.GetACPersonalPageInfoRsp
import com.duowan.HUYA.UpdateACUserVoiceInfoReq
import com.duowan.HUYA.UpdateACUserVoiceInfoRsp
import com.duowan.ark.ArkUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.accompany.api.player.PitayaAudioPlayer
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.pitaya.accompany.api.voice.VoiceRecordViewModel
import io.reactivex.Single
import io.reactivex.annotations.SchedulerSupport
import java.io.File

internal class PitayaUserInfoVoicePresenter(activity: ComponentActivity) {
    /**
     * The file name is fixed, so each new recording overwrites the previous clip in the cache
     * directory.
     */
    val personalVoiceFile = File(FileUtils2.getCacheFile("audio"), "pitayaUserVoice.aac").absolutePath
    /**
     * The factory runs only when the activity's view model store has no instance yet, so a reused
     * instance keeps the path it was first built with.
     */
    private val voiceUploader: VoiceRecordViewModel by activity.viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return VoiceRecordViewModel(personalVoiceFile) as T
            }
        }
    }
    private var audioPlayer: PitayaAudioPlayer? = null

    /**
     * This returns true only when RECORD_AUDIO is already granted. Otherwise it shows a tip,
     * starts the request and returns false at once, so the current attempt fails even if the user
     * then grants access, and the caller must try again.
     */
    private fun checkPermission(activity: Activity): Boolean {
        val permissionFacade = PermissionFacade.with(activity).runtime()
        if (permissionFacade.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            return true
        } else {
            PermissionHelper.showPermissionTip(activity, activity.getString(R.string.live_permission_audio_title), activity.getString(R.string.live_permission_audio_message))

            permissionFacade
                .request(Manifest.permission.RECORD_AUDIO)
                .showPermissionDesc(false)
                .onDenied {
                    // A denial shows this alert and also opens the app's permission settings.
                    KiwiAlert.Builder(activity).setMessage("未开启录音权限，当前无法录音。\n请在设置应用权限中允许使用录音权限").setPositiveButton("我知道了").show()
                    PermissionHelper.openPermissionSettings(activity, Manifest.permission.RECORD_AUDIO)
                }
                .onGranted { }
                .start()
            return false
        }
    }

    fun releaseAudioPlayer() {
        audioPlayer?.release()
        audioPlayer = null
    }

    /**
     * The signed-in user's uid is sent as lUid, and only the response's tVoice is passed on.
     */
    fun requestVoiceInfo(): Single<ACUserVoiceInfo> {
        val presenterId = ServiceCenter2.getService(ILoginModule::class.java).uid

        val req = GetACPersonalPageInfoReq().apply {
            tId = WupHelper.getUserId()
            lUid = presenterId
        }

        return sendRequest("pitaya_ui", "getACPersonalPageInfo", req, GetACPersonalPageInfoRsp())
            .map { it.tVoice }
    }

    fun startRecordVoice(activity: Activity, onFail: () -> Unit, onSuccess: () -> Unit) {
        val havePermission = checkPermission(activity)
        if (havePermission) {
            voiceUploader.apply {
                // Both callbacks are reassigned on each call, so only the latest caller's lambdas
                // run. The toast treats a publish failure as a recording that was too short.
                onPublishFail = {
                    ToastUtil.showToast("录制时间过短！")
                    onFail()
                }
                onPublishSuccess = {
                    ToastUtil.showToast("录制音频结束")
                    onSuccess()
                }
            }.startRecordVoice()
        } else {
            // A missing permission is reported through the same onFail path as a failed recording.
            onFail()
        }
    }

    fun stopRecordVoice() {
        voiceUploader.stopRecordVoice()
    }

    fun stopVoicePlayer() {
        audioPlayer?.stopPlayAudio()
    }

    fun toggleVoicePlayer(url: String, startAnimation: () -> Unit, stopAnimation: () -> Unit) {
        // If audio is playing, this stops it. Otherwise it plays the URL from the start only when
        // the network is up; with no network it shows a toast and calls stopAnimation so the UI is
        // reset.
        if (audioPlayer?.isPlaying() == true) {
            audioPlayer?.stopPlayAudio()
            stopAnimation()
        } else if (ArkUtils.networkAvailable()) {
            // The animation starts before playback, and stopAnimation is handed to
            // restartPlayAudio as its callback.
            startAnimation()
            (audioPlayer ?: PitayaAudioPlayer().apply { audioPlayer = this }).restartPlayAudio(url, stopAnimation)
        } else {
            ToastUtil.showToast("网络异常，请检查网络连接状态！")
            stopAnimation()
        }
    }

    fun updateVoice(url: String, length: Int): Single<ACUserVoiceInfo> {
        val req = UpdateACUserVoiceInfoReq().apply {
            tId = WupHelper.getUserId()
            sVoiceUrl = url
            iVoiceLength = length
        }

        return sendRequest("pitaya_ui", "updateACUserVoiceInfo", req, UpdateACUserVoiceInfoRsp())
            .map { it.tInfo!! }
            .onErrorResumeNext {
                // The server's sMessage is used when the error carries an
                // UpdateACUserVoiceInfoRsp. Otherwise the default text is used, and the result is
                // rethrown as a WupError that holds that message.
                val msg = AppUtils3.getWupError(it)?.mResponse?.let { (it as? UpdateACUserVoiceInfoRsp)?.sMessage } ?: "更新失败"
                Single.error(WupError(msg))
            }
    }

    /**
     * The upload adds no scheduler of its own; it only hands back the view model's Single.
     */
    @SchedulerSupport(SchedulerSupport.NONE)
    fun uploadFile(): Single<VoiceRecordViewModel.UploadedVoice> {
        return voiceUploader.uploadFile()
    }
}
