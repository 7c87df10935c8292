package com.duowan.kiwi.im.interact

import android.os.Bundle
import android.widget.CompoundButton
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.dallevex.pitaya.R
import com.duowan.biz.ui.KiwiBaseActivity
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.draviria.krouter.annotation.RouterPath

/**
 * Notify switches of the three interaction sessions (comments, likes, @), opened by the
 * "im/imInteractSetting" route with their current notify values
 * (IImModel.MsgSession.NOTIFY_SWITCH_ENABLE or NOTIFY_SWITCH_DISABLE).
 */
@RouterPath(path = "im/imInteractSetting", desc = "互动消息设置")
class ImInteractSettingActivity : KiwiBaseActivity() {

    companion object {
        const val TAG = "ImInteractSettingActivity"
        const val SESSION_COMMENT = 1860462485L
        const val SESSION_LIKE = 1860749853L
        const val SESSION_AT = 1099531740257L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_interact_setting_activity)
        bindSwitch(R.id.cb_interact_comment_notify, intent.getIntExtra("key_interact_comment_notify", IImModel.MsgSession.NOTIFY_SWITCH_ENABLE), SESSION_COMMENT)
        bindSwitch(R.id.cb_interact_like_notify, intent.getIntExtra("key_interact_like_notify", IImModel.MsgSession.NOTIFY_SWITCH_ENABLE), SESSION_LIKE)
        bindSwitch(R.id.cb_interact_at_notify, intent.getIntExtra("key_interact_at_notify", IImModel.MsgSession.NOTIFY_SWITCH_ENABLE), SESSION_AT)
    }

    private fun bindSwitch(id: Int, notify: Int, sessionId: Long) {
        val button = findViewById<CompoundButton>(id)
        button.isChecked = notify == IImModel.MsgSession.NOTIFY_SWITCH_ENABLE
        button.setOnCheckedChangeListener { _, isChecked ->
            val status = if (isChecked) IImModel.MsgSession.NOTIFY_SWITCH_ENABLE else IImModel.MsgSession.NOTIFY_SWITCH_DISABLE
            ServiceCenter2.getService(IImComponent::class.java).settingMsgSessionNotify(status, sessionId, object : IImModel.MsgCallBack<Int>() {
                override fun callBack(responseCode: Int, responseData: Int?) {
                    KLog.info(TAG, "settingMsgSessionNotify session=$sessionId status=$status code=$responseCode")
                }
            })
        }
    }
}
