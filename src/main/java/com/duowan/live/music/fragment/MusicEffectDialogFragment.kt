/*
 * Shows the sound-effect menu dialog, built on the shared menu dialog fragment with MusicFunCons
 * as its function set. Creating the fragment consumes the sound red dot. Setting data sends one
 * page-show report per component title, and clicking an item sends a click report with that item's
 * title. getInstance reuses a fragment already registered under TAG or creates one, then passes it
 * the list.
 */
package com.duowan.live.music.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.duowan.live.live.living.component.ui.IMenuFunCons
import com.duowan.live.live.living.component.ui.MenuCommDialogFragment
import com.duowan.live.music.MusicFunCons
import com.dallevex.ciku.reddot.RedDotManager
import com.dallevex.ciku.reddot.dao.RedDotData
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo

/**
 *  麦上音效 设置dialog fragment
 */
open class MusicEffectDialogFragment : MenuCommDialogFragment() {
    override fun getIMenuFunCons(): IMenuFunCons? = MusicFunCons

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears red dot 3 under the click vanish condition on every onCreate, so a recreated
        // fragment consumes it again.
        RedDotManager.getInstance().consumeRedDot(RED_DOT_ID_SOUND, RedDotData.VANISH_COND_CLICK)
    }

    override fun reportItemClick(data: ComponentInfo) {
        val sTitle = data.sTitle
        report(ClickSoundPanel, ClickSoundPanelDesc, sTitle)
    }

    override fun setData(list: ArrayList<BaseComponentInfo>?) {
        super.setData(list)
        if (list.isNullOrEmpty()) {
            return
        }
        // Only ComponentInfo entries are reported; entries of other BaseComponentInfo types reach
        // super.setData but produce no page-show event.
        for (data in list) {
            if (data is ComponentInfo) {
                val sTitle = data.sTitle
                report(PvSoundPanel, PvSoundPanelDesc, sTitle)
            }
        }
    }

    companion object {

        const val TAG = "MusicEffectFragment"
        const val ClickSoundPanel = "usr/click/function/sound-panel" //点击使用功能
        const val ClickSoundPanelDesc = "用户/点击/功能入口/声音面板" //点击使用功能
        const val PvSoundPanel = "sys/pageshow/function/sound-panel" //展示使用功能
        const val PvSoundPanelDesc = "系统/展示/功能入口/声音面板" //展示使用功能

        const val RED_DOT_ID_SOUND = 3
        fun getInstance(
            manager: FragmentManager, list: ArrayList<BaseComponentInfo>,
        ): MusicEffectDialogFragment {
            // setData runs on a found instance as well, so a dialog already added under TAG
            // receives the new list and reports its titles again.
            val fragment =
                manager.findFragmentByTag(TAG) as? MusicEffectDialogFragment
                    ?: MusicEffectDialogFragment()
            fragment.setData(list)
            return fragment
        }
    }
}
