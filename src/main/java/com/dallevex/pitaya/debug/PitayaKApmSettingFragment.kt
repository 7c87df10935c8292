/*
 * Debug sub-screen with two toggle buttons for flags stored in Config as "open_apm" (default true)
 * and "key_enable_detail_check" (default false). Each button's selected state mirrors its stored
 * flag; a tap flips the selection, writes it back and shows a toast saying the change applies
 * after a restart.
 */
package com.dallevex.pitaya.debug

import android.view.View
import android.widget.Button
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.mtp.utils.Config

class PitayaKApmSettingFragment : BaseDebugFragment() {
    override fun getContentViewId(): Int {
        return R.layout.fragment_debug_apm_setting // 自己的layout id
    }

    override fun init(view: View?) {
        val selected = Config.getInstance(activity).getBoolean("open_apm", true)

        val detailChecked = Config.getInstance(BaseApp.gContext).getBoolean("key_enable_detail_check", false)
        requireView().findViewById<Button>(R.id.turn_on_kapm_btn).isSelected = selected
        requireView().findViewById<Button>(R.id.turn_on_kapm_detail_btn).isSelected = detailChecked
        // The selected state is the toggle's in-memory value: it is inverted first and then saved,
        // so the stored flag matches what the button shows.
        requireView().findViewById<View>(R.id.turn_on_kapm_btn).onSingleClick {
            it.isSelected = !it.isSelected
            Config.getInstance(activity).setBoolean("open_apm",
                it.isSelected)
            ToastUtil.showToast("重启后生效！请自行重启！")
        }

        // 详细检查开关
        requireView().findViewById<View>(R.id.turn_on_kapm_detail_btn).onSingleClick {
            it.isSelected = !it.isSelected
            Config.getInstance(activity).setBoolean("key_enable_detail_check",
                it.isSelected)
            ToastUtil.showToast("重启后生效！请自行重启！")
        }
    }
}
