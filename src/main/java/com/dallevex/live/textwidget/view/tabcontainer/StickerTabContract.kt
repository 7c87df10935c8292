/*
 * Groups the presenter, the view and presenter interfaces, and the model behind the sticker tab
 * container. The presenter keeps its own tab list: updateData replaces it and pushes it to the
 * view. The view then asks getTabViews for one page per tab, built by the model, and
 * getTabsNameList for the titles. The model chooses each page's container class from the tab's
 * pasterType.
 */
package com.dallevex.live.textwidget.view.tabcontainer

import android.content.Context
import android.view.View

import com.duowan.live.common.framework.BasePresenter
import com.duowan.live.common.framework.BaseViewContainer
import com.dallevex.live.conventional.view.tab.PluginStickerNormalContainer
import com.dallevex.live.customer.view.tab.PluginStickerBgContainer
import com.dallevex.live.customer.view.tab.PluginStickerCustomContainer
import com.dallevex.live.textwidget.bean.TabStickerInfo
import com.dallevex.live.textwidget.model.IBaseModel

import java.util.ArrayList
import java.util.HashMap

class StickerTabContract {
    class StickerTabPresenter(
        var mContext: Context,
        var iView: IView,
        var stickerTabModule: StickerTabModule) : BasePresenter(), IPresenter {

        /**
         * Owned by the presenter and reused across updates rather than replaced.
         */
        private var mData: ArrayList<TabStickerInfo> = ArrayList()

        override fun getTabViews(isGame: Boolean, tabStickerInfos: ArrayList<TabStickerInfo>, listener: PluginStickerNormalContainer.IPluginStickerListener): HashMap<Int, View> {
            return stickerTabModule.getTabViews(isGame, tabStickerInfos, listener)
        }

        /**
         * Yields one tagName per tab in list order. A null list gives an empty list, never null.
         */
        override fun getTabsNameList(list: List<TabStickerInfo>?): List<String>? {
            val tabsNameList = ArrayList<String>()
            list?.forEach {
                tabsNameList.add(it.tagName)
            }
            return tabsNameList
        }

        /**
         * Null data is ignored and the view is not refreshed. Otherwise mData is cleared and
         * refilled, and the view receives mData itself, so the list it was given changes on the
         * next call.
         */
        override fun updateData(data: List<TabStickerInfo>?, isGame: Boolean) {
            data?.let {
                mData.run {
                    clear()
                    addAll(data)
                }
                iView.updateView(isGame, mData)
            }
        }
    }

    interface IPresenter {
        fun getTabViews(isGame: Boolean, tabStickerInfos: ArrayList<TabStickerInfo>, listener: PluginStickerNormalContainer.IPluginStickerListener): HashMap<Int, View>
        fun getTabsNameList(list: List<TabStickerInfo>?): List<String>?
        fun updateData(data: List<TabStickerInfo>?, isGame: Boolean)
    }

    interface IView {
        fun updateView(isGame: Boolean, data: ArrayList<TabStickerInfo>)
    }

    class StickerTabModule(var mContext: Context) : IBaseModel {
        /**
         * Example: tabs with pasterType "6", "7" and "2" get a background, a custom and a normal
         * container in turn; only the custom one is built without the tab info or isGame. Pages
         * are keyed by tabId, so a repeated tabId keeps only the last page built for it.
         */
        fun getTabViews(isGame: Boolean, tabStickerInfos: ArrayList<TabStickerInfo>, listener: PluginStickerNormalContainer.IPluginStickerListener): HashMap<Int, View> {
            val map = HashMap<Int, View>()
            tabStickerInfos.run {
                for (info in this) {
                    val view: BaseViewContainer<*>?
                    if (info.pasterType == "6") {
                        view = PluginStickerBgContainer(mContext, info, isGame, listener)
                    } else if ("7" == info.pasterType) {
                        view = PluginStickerCustomContainer(mContext, listener)
                    } else {
                        view = PluginStickerNormalContainer(mContext, info, isGame, listener)
                    }
                    map.put(info.tabId, view)
                }
            }

            return map
        }
    }
}
