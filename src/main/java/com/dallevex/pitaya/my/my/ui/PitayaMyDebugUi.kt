/*
 * Shows developer-only controls on the page: a uid label and an environment switch in debuggable
 * builds, and an app-config entry in snapshot builds. onViewCreated sets visibility and handlers
 * once. updateMainInfo runs later with the loaded page info to fill the uid label.
 */
package com.dallevex.pitaya.my.my.ui

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ClipboardUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.system.restart
import com.dallevex.pitaya.my.my.model.MyMainInfo

class PitayaMyDebugUi() {

    fun onViewCreated(root: View) {
        // Each view is shown when its condition holds and hidden otherwise
        val uidView: View = root.findViewById<TextView>(R.id.my_debug_uid)
        ArkValue.debuggable().so {
            uidView.visibility = View.VISIBLE
            uidView
        } ?: run { uidView.visibility = View.GONE }

        val appConfigView: View = root.findViewById<TextView>(R.id.debug_app_config)
        ArkValue.isSnapshot().so {
            appConfigView.visibility = View.VISIBLE
            appConfigView
        } ?: run { appConfigView.visibility = View.GONE }
        root.findViewById<TextView>(R.id.debug_app_config)
            .onSingleClick { RouterHelper.debugSetting(root.context) }

        val switchEnvView: View = root.findViewById<CheckBox>(R.id.cb_switch_env)
        ArkValue.debuggable().so {
            switchEnvView.visibility = View.VISIBLE
            switchEnvView
        } ?: run { switchEnvView.visibility = View.GONE }

        // The checked state is set before the listener is attached, so this first assignment
        // neither switches the environment nor restarts the app. A real toggle switches the
        // environment and restarts the app 100 ms later on the main thread.
        root.findViewById<CheckBox>(R.id.cb_switch_env).isChecked = ArkValue.isTestEnv()
        root.findViewById<CheckBox>(R.id.cb_switch_env)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                ArkValue.switchTestEnv(isChecked)
                BaseApp.runOnMainThreadDelayed(::restart, 100L)
            }
    }

    /**
     * With null info only the text changes, so a copy handler set by an earlier successful call
     * stays attached.
     */
    fun updateMainInfo(root: View, info: MyMainInfo?) {
        if (info != null) {
            root.findViewById<TextView>(R.id.my_debug_uid).text = "uid: ${info.userInfo.lUid}"
            root.findViewById<TextView>(R.id.my_debug_uid).onSingleClick {
                ClipboardUtils.copyToClipboard(info.userInfo.lUid.toString())
                ToastUtil.showToast("复制uid成功！")
            }
        } else {
            root.findViewById<TextView>(R.id.my_debug_uid).text = "uid: 网络异常"
        }
    }
}
