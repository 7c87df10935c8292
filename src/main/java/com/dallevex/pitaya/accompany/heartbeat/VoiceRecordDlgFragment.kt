package com.dallevex.pitaya.accompany.heartbeat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.accompany.api.voice.VoiceRecordViewModel
import com.dallevex.pitaya.mvp.rx.bindLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File

/**
 * 录制扩列语音：点一下开始录，再点一下结束；录好后上传并交给服务端识别声音类型，
 * 识别出类型就关闭，失败时提示原因，可以重录
 */
class VoiceRecordDlgFragment : BaseDialogFragment() {
    private val viewModel by activityViewModels<FlippedCardViewModel>()
    private val recorder: VoiceRecordViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return VoiceRecordViewModel(voiceFile) as T
            }
        }
    }
    private var recording = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_flipped_voice_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hint = view.findViewById<TextView>(R.id.voice_record_hint)
        recorder.onPublishSuccess = {
            hint.text = "正在识别声音..."
            upload()
        }
        recorder.onPublishFail = {
            hint.text = "录制时间过短，点击重新录制"
            ToastUtil.showToast("录制时间过短！")
        }
        view.findViewById<View>(R.id.voice_record_action).onSingleClick {
            if (recording) {
                recording = false
                recorder.stopRecordVoice()
            } else {
                recording = true
                hint.text = "录制中，再次点击结束"
                viewModel.stopVoicePlayer()
                recorder.startRecordVoice()
            }
        }
        view.findViewById<View>(R.id.voice_record_close).onSingleClick {
            dismissAllowingStateLoss()
        }
        viewModel.voiceTag.bindLifecycle(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY).subscribe {
            if (it.first != null) {
                dismissAllowingStateLoss()
            } else {
                hint.text = "点击重新录制"
                ToastUtil.showToast(it.second?.message ?: "请重新上传录音")
            }
        }
    }

    private fun upload() {
        recorder.uploadFile()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ voice ->
                viewModel.requestVoiceInfo(voice.url, voice.duration)
            }, { e ->
                KLog.error(TAG, "upload voice fail ${e.message}")
                view?.findViewById<TextView>(R.id.voice_record_hint)?.text = "上传失败，点击重新录制"
                ToastUtil.showToast("请重新上传录音")
            })
    }

    override fun onDestroyView() {
        if (recording) {
            recording = false
            recorder.stopRecordVoice()
        }
        super.onDestroyView()
    }

    companion object {
        const val TAG = "VoiceRecordDlgFragment"
        private val voiceFile: String
            get() = File(BaseApp.gContext.cacheDir, "flipped_voice/flipped_voice.aac").absolutePath
    }
}
