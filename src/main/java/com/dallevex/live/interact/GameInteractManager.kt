/*
 * Decides which game interaction entries are shown in the live room and what a click on one does,
 * on top of BaseInteractManager. Filtering asks the host callback whether an entry's address is
 * team audio and hides it when the device does not allow team audio; every other entry is left to
 * the base filter. Clicks on type 2 components first resolve a login-aware address, then either
 * start team audio or fall back to the base click handling; type 1 components only set the
 * interaction state. An empty game list also triggers an advertisement refresh.
 */
package com.dallevex.live.interact

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.core.AisleOption
import app.core.CookieHelper
import com.duowan.HUYA.ComponentItem
import com.duowan.auk.signal.IASlot
import com.duowan.auk.util.L
import com.duowan.live.live.living.advertisement.AdvertisementWupHelper
import com.duowan.live.live.living.component.LiveComponentEvent
import com.duowan.live.live.living.component.LocalComponentInfo
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.live.webview.api.SubWebviewApi

class GameInteractManager(context: GameInteractCallback?, live: AisleOption, activity: FragmentActivity,
                          interactcallback: IInteractCallback?) : BaseInteractManager<GameInteractManager.GameInteractCallback>(context, live, activity, interactcallback) {
    /**
     * Returns true to drop the entry. An entry is dropped here only when the callback is present,
     * classifies the entry's sUrl as team audio and reports enableTeamAudio as false; otherwise
     * the base rule decides.
     */
    override fun isFilterComponent(data: ComponentItem?): Boolean {
        // 当前机型不支持开黑时，过滤可语音的入口
        if (mCallback.get() != null && mCallback.get()!!.isTeamAudio(data!!.sUrl)) {
            if (!mCallback.get()!!.enableTeamAudio()) {
                L.info(TAG, "当前机型不允许开黑")
                return true
            }

        }

        return super.isFilterComponent(data)
    }

    /**
     * 处理游戏入口点击
     */
    @IASlot(executorID = 1)
    override fun onComponentClick(componentClick: LiveComponentEvent.ComponentInfoEvent) {
        // Type 2 entries are remote components handled below; type 1 entries are local components
        // whose cmdId goes to the interact callback; any other type is ignored.
        if (componentClick.data.type == 2) {
            val data = componentClick.data as ComponentInfo
            if (data == null) {
                return
            }
            // The team-audio check runs on the resolved address, so it may see a login-wrapped
            // URL, while isFilterComponent checks the raw sUrl.
            val url = getUrl(data)
            if (mCallback.get() != null && mCallback.get()!!.isTeamAudio(url)) {
                // Team audio replaces the normal path, so the base click handling is skipped.
                mCallback.get()!!.startTeamAudio()
                return
            }
            super.onComponentClick(componentClick)
        } else if (componentClick.data.type == 1) {
            mInteractCallback!!.setInteractState((componentClick.data as LocalComponentInfo).cmdId)

        }
    }

    /**
     * The base handling runs first, then advertisements are fetched, so an empty list still leaves
     * the room with content.
     */
    override fun onH5ActivityInfoEmpty() {
        super.onH5ActivityInfoEmpty()
        //游戏列表为空时，更新广告
        AdvertisementWupHelper.fetchAdvertisement()
    }

    override fun getTemplateId(): Int {
        return 1
    }

    /**
     * Example: iLoginStatus 0 with no WebView cookie set returns
     * CookieHelper.getLoginBusinessUrl(sUrl); any other status, or a cookie already set, returns
     * sUrl unchanged.
     */
    private fun getUrl(bean: ComponentInfo): String {
        // 需要登录且未设置 cookie 时，使用带登录业务的地址
        if (bean.iLoginStatus == 0 && !SubWebviewApi.isCookieSet()) {
            return CookieHelper.getLoginBusinessUrl(bean.sUrl)
        }
        return bean.sUrl
    }


    /**
     * isTeamAudio classifies an address, enableTeamAudio gates it per device, and startTeamAudio
     * replaces the normal click path.
     */
    interface GameInteractCallback : IInteract.Callback{

        override fun updateComponentPoint(showPoint: Boolean)

        fun enableTeamAudio(): Boolean

        fun isTeamAudio(teamAudio: String?): Boolean

        fun startTeamAudio()

        /**
         *
         *
         * 更新互动
         *
         * @param data
         */
        override fun updateRlToolInteractive(data: ArrayList<BaseComponentInfo>)

        /**
         *
         *
         * 更新互动开关是否有效
         *
         * @param data
         */
        override fun updateToolBtnEnable(data: ArrayList<BaseComponentInfo>)

        /**
         *
         *
         * 获取宿主的生命周期
         */
        fun getLifecycleOwner(): LifecycleOwner?
    }

    companion object {
        @JvmField
        val TAG: String = GameInteractManager::class.java.simpleName
    }
}
