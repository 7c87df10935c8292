package com.duowan.kiwi.im.ui

import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.TextView
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.HUYA.SettingSetupRsp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.KiwiBaseActivity
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImSettingModule
import com.duowan.kiwi.im.api.UnSubscribeSettingProperty
import com.draviria.krouter.annotation.RouterPath

/**
 * Settings for messages from people the user has not subscribed to: whether they are received, how
 * they are reminded and whose messages remind. The two choices open ImUnSubscriberChoiceActivity,
 * whose result code is the index of the chosen row; the remind user is kept as a level 1..3.
 */
@RouterPath(path = "im/imUnSubscriberSetting")
class ImUnSubscriberSettingActivity : KiwiBaseActivity() {
    companion object {
        const val TAG = "ImUnSubscriberSetting"
        const val REQUEST_REMIND_TYPE = 1
        const val REQUEST_REMIND_USER = 2
    }

    private val settingModule: IImSettingModule
        get() = ServiceCenter2.getService(IImComponent::class.java).settingModule

    private val setupCallback = object : DataCallback<SettingSetupRsp>() {
        override fun onResponse(data: SettingSetupRsp?, extra: Any?) {
            KLog.info(TAG, "setting saved")
        }

        override fun onError(error: CallbackError) {
            KLog.error(TAG, "setting failed: $error")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.im_unsubscriber_setting_activity)
        findViewById<CheckBox>(R.id.cb_unsubscriber_receive).setOnClickListener {
            settingModule.setUnSubscriberReceive((it as CheckBox).isChecked, setupCallback)
        }
        findViewById<TextView>(R.id.tv_unsubscriber_remind_type).setOnClickListener {
            openChoice(R.array.im_unsubscriber_remind_type, settingModule.unSubscribeSetting.getmUnSubscribeNumberRemind(), REQUEST_REMIND_TYPE)
        }
        findViewById<TextView>(R.id.tv_unsubscriber_remind_user).setOnClickListener {
            openChoice(R.array.im_unsubscriber_remind_user, settingModule.unSubscribeSetting.getmUnSubscribeRemindUser() - 1, REQUEST_REMIND_USER)
        }
        settingModule.bindUnSubscribeSettingProperty(this, object : ViewBinder<ImUnSubscriberSettingActivity, UnSubscribeSettingProperty>() {
            override fun bindView(view: ImUnSubscriberSettingActivity, property: UnSubscribeSettingProperty): Boolean {
                view.refresh(property)
                return false
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        settingModule.unBindUnSubscribeSettingProperty(this)
    }

    private fun openChoice(arrayId: Int, selected: Int, requestCode: Int) {
        KRouterCore.builderFromString("im/imUnSubscriberChoice")
            .withParcelable(ImUnSubscriberChoiceActivity.CHOICE_DATA, ChoiceData(resources.getStringArray(arrayId).toList()))
            .withInt(ImUnSubscriberChoiceActivity.CHOICE_DEFAULT, selected)
            .startForResult(this, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_REMIND_TYPE -> IImSettingModule.IMRemindType.values().getOrNull(resultCode)?.let {
                settingModule.setUnSubscriberRemindType(it, setupCallback)
            }
            REQUEST_REMIND_USER -> IImSettingModule.IMRemindUser.values().getOrNull(resultCode)?.let {
                settingModule.setUnSubscriberRemindUser(it, setupCallback)
            }
        }
    }

    private fun refresh(property: UnSubscribeSettingProperty) {
        findViewById<CheckBox>(R.id.cb_unsubscriber_receive).isChecked = property.isUnSubscribeReceive
        findViewById<TextView>(R.id.tv_unsubscriber_remind_type).text =
            resources.getStringArray(R.array.im_unsubscriber_remind_type).getOrNull(property.getmUnSubscribeNumberRemind())
        findViewById<TextView>(R.id.tv_unsubscriber_remind_user).text =
            resources.getStringArray(R.array.im_unsubscriber_remind_user).getOrNull(property.getmUnSubscribeRemindUser() - 1)
    }
}
