package com.dallevex.pitaya.accompany.heartbeat

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.HUYA.ACFlippedVoiceTag
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.utils.onSingleClick
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 声音识别结果：展示声音类型，并告知已换上该类型的背景；可改为自己上传背景
 */
class VoiceTipsDlgFragment : BaseDialogFragment() {
    private var voiceTag: ACFlippedVoiceTag? = null
    private var uploadByMyself: (() -> Unit)? = null
    private var baseActivity: Activity? = null

    fun setVoiceTag(tag: ACFlippedVoiceTag?) {
        voiceTag = tag
    }

    fun setUploadByMyself(uploadByMyself: () -> Unit) {
        this.uploadByMyself = uploadByMyself
    }

    fun setBaseActivity(activity: Activity) {
        baseActivity = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_flipped_voice_tips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.voice_tips_name).text = voiceTag?.sName
        ImageLoader.getInstance().displayImage(voiceTag?.sIconUrl, view.findViewById<SimpleDraweeView>(R.id.voice_tips_icon))
        view.findViewById<View>(R.id.voice_tips_ok).onSingleClick {
            dismissAllowingStateLoss()
        }
        view.findViewById<View>(R.id.voice_tips_upload).onSingleClick {
            dismissAllowingStateLoss()
            uploadByMyself?.invoke()
        }
    }
}
