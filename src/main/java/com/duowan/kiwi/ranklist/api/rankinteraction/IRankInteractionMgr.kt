/*
 * Contract for opening, hiding, removing and querying the rank interaction fragment through a
 * caller-supplied FragmentManager, with constants describing which entrance opened it.
 */
package com.duowan.kiwi.ranklist.api.rankinteraction

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

import com.duowan.HUYA.RoomRankItem

import java.util.ArrayList

interface IRankInteractionMgr {

    companion object {

        /**
         * Values passed as sourceStyle; they are not in entrance order, since the message-tab
         * click is 2 and the right-side landscape entrance is 3.
         */
        const val SOURCE_STYLE_LEFT_TOP_ENTRANCE = 0
        const val SOURCE_STYLE_LEFT_TOP_ENTRANCE_LANDS = 1

        const val SOURCE_STYLE_RIGHT_TOP_ENTRANCE_LANDS = 3 //右侧入口（横屏）不显示顶部区域

        const val SOURCE_STYLE_MESSAGE_TAB_CLICK = 2 //消息tab点击
    }

    /**
     * Full form: the caller picks the container, the item list, the item to start on, screenType,
     * whether top padding is skipped and which entrance style applies.
     */
    fun showRankInteractionFragment(manager: FragmentManager, @IdRes containerId: Int,
                                    rankInteractionData: ArrayList<RoomRankItem>,
                                    currentItem: RoomRankItem, screenType: Int, ignoreTopPadding: Boolean, sourceStyle: Int)

    fun showRankInteractionFragment(manager: FragmentManager, @IdRes containerId: Int,
                                    rankInteractionData: ArrayList<RoomRankItem>,
                                    currentItem: RoomRankItem, screenType: Int)

    /*
     * hide the rank interaction fragment
     * */
    fun hideRankInteractionFragment(manager: FragmentManager)

    /**
     * 删除榜单互动界面
     * @param manager fragment manager
     */
    fun removeRankInteractionFragment(manager: FragmentManager)

    /*
     * 主要用于竖版直播间, 在直播间点击系统返回键关闭当前fragment
     * @ return 是否需要处理返回键
     */
    fun onBackPressed(manager: FragmentManager?): Boolean

    /*
     * 榜单前端界面是否显示
     */
    fun isRankInteractionFragmentVisible(manager: FragmentManager): Boolean

}
