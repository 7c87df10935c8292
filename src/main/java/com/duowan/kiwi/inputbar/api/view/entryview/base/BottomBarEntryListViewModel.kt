/*
 * Keeps one cache of input-bar entry views per orientation, keyed by entry type, and rebuilds it
 * from entry data. parseEntryData2ViewsAndSave is the main path. It seeds an empty cache with the
 * defaults from getEntryViewMap. It then reuses or creates a view for each data item, configures
 * each through initEntryView, appends cached views the data did not mention, and drops repeated
 * types before writing the result back. Callers read the cache through getCurrentEntryViewList.
 * The portrait and landscape maps are independent, so each orientation is parsed separately.
 */
package com.duowan.kiwi.inputbar.api.view.entryview.base

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.inputbar.api.view.BaseInputEntryView
import com.duowan.kiwi.inputbar.api.view.InputEntryData
import com.duowan.kiwi.inputbar.api.view.InputEntryType
import com.duowan.kiwi.inputbar.api.view.entryview.FansOrderEntryView
import com.duowan.kiwi.inputbar.api.view.entryview.declaration.getEntryViewMap
import com.duowan.kiwi.interaction.api.InteractionType
import com.duowan.kiwi.interaction.api.events.InteractionEvents
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ListUtils

/**
 * 主要作用：管理横竖屏全部输入框按钮 列表
 */
class BottomBarEntryListViewModel : ViewModel() {
    companion object {
        const val TAG = "BottomBarEntryListViewModel"
    }

    // for saving entry views per direction.
    var portraitAllEntryMap = mutableMapOf<Int, BaseInputEntryView>()
    /**
     * As created by mutableMapOf this is a LinkedHashMap, so insertion order is the display order
     * that getCurrentEntryViewList returns; keying by type means one view per type.
     */
    var landscapeAllEntryMap = mutableMapOf<Int, BaseInputEntryView>()


    /**
     * Replaces the orientation's cache with the list in list order, keyed by each view's type;
     * parseEntryData2ViewsAndSave removes repeated types before calling this.
     */
    private fun setCurrentEntryViewList(isLandscape: Boolean, entryViewList: List<BaseInputEntryView>) {
        if (isLandscape) {
            MapUtils.clear(landscapeAllEntryMap)
            entryViewList.forEach {
                MapUtils.put(landscapeAllEntryMap, it.type, it)
            }
        } else {
            MapUtils.clear(portraitAllEntryMap)
            entryViewList.forEach {
                MapUtils.put(portraitAllEntryMap, it.type, it)
            }
        }
    }

    /**
     * Replaces the cache with the given map's entries; it is used only to seed the default entries
     * into an empty cache.
     */
    private fun setCurrentEntryViewMap(isLandscape: Boolean, entryViewMap: Map<Int, BaseInputEntryView>) {
        if (isLandscape) {
            MapUtils.clear(landscapeAllEntryMap)
            MapUtils.putAll(landscapeAllEntryMap, entryViewMap)
        } else {
            MapUtils.clear(portraitAllEntryMap)
            MapUtils.putAll(portraitAllEntryMap, entryViewMap)
        }
    }

    /**
     * Clears the cached entry views of both orientations.
     */
    fun clearCurrentEntryViewList() {
        MapUtils.clear(portraitAllEntryMap)
        MapUtils.clear(landscapeAllEntryMap)
    }

    /**
     * map builds a new list, so callers hold a snapshot that later clears or rewrites of the map
     * do not change.
     */
    fun getCurrentEntryViewList(isLandscape: Boolean): List<BaseInputEntryView> {
        return (if (isLandscape) landscapeAllEntryMap else portraitAllEntryMap).map { it.value }
    }

    /**
     * Configures the given view in place and returns that same view. With null entryData nothing
     * is applied except visibility, which becomes GONE.
     */
    fun initEntryView(
        context: Context,
        isLandscape: Boolean,
        entryData: InputEntryData?,
        entryView: BaseInputEntryView
    ): BaseInputEntryView {
        entryData?.type?.let { entryView.type = it }
        entryData?.title?.let { entryView.title = it }
        // The view is visible only when isVisible is exactly true; a null entryData or a null flag
        // hides it.
        entryView.setVisibility(if (entryData?.isVisible == true) View.VISIBLE else View.GONE)

        entryData?.data?.let(entryView::setData)

        entryData?.iconUrl?.let {
            // Landscape prefers the landscape URL and falls back to portrait when that is null;
            // portrait always uses the portrait URL. For example, landscape=null and portrait="a"
            // gives "a" in both orientations.
            val iconUrl = (if (isLandscape) it.landscape else null) ?: it.portrait
            if (iconUrl?.isNotEmpty() == true) {
                ImageLoader.getInstance().displayImage(iconUrl, entryView.icon)
            }
        }

        entryData?.actionUrl?.let {
            val actionUrl = (if (isLandscape) it.landscape else null) ?: it.portrait
            if (actionUrl?.isNotEmpty() == true) {
                // The same cached view can pass through here on every parse, so the existing click
                // listeners are cleared before this one is set.
                entryView.clearAllEntryClickListeners()
                entryView.setOnEntryClickListener(object : BaseInputEntryView.OnEntryClickListener {
                    override fun onEntryClick(view: BaseInputEntryView) {
                        KLog.info(TAG, "initEntryView, onEntryClick url = $actionUrl.")
                        KRouterCore.builderFromString(actionUrl).start(context)
                    }
                })
            } else {
                // Reached only when actionUrl is present but resolves to null or empty. Only the
                // Fans type then gets a handler, which posts an interaction-button event; the
                // listeners of other types are left as they were.
                if (entryView.type == InputEntryType.Fans.type) {
                    entryView.clearAllEntryClickListeners()
                    entryView.setOnEntryClickListener(object : BaseInputEntryView.OnEntryClickListener {
                        override fun onEntryClick(view: BaseInputEntryView) {
                            // The handler does nothing for views that are not FansOrderEntryView,
                            // and comId falls back to 0 when the static info is missing.
                            val fansOrderView = entryView as? FansOrderEntryView ?: return
                            val fansOrderInfo = fansOrderView.getData()
                            val comId = fansOrderInfo?.tStaticInfo?.iComID ?: 0
                            KLog.info(TAG, "initEntryView, onEntryClick comId = $comId.")
                            ArkUtils.send(
                                InteractionEvents.OnInteractionButtonClickEvent(
                                    0,
                                    isLandscape,
                                    InteractionType.ORIGIN,
                                    true,
                                    comId
                                )
                            )
                        }
                    })
                }
            }
        }

        return entryView
    }

    /**
     * 解析Entry数据并转成入口View后保存起来
     */
    fun parseEntryData2ViewsAndSave(entryDataList: List<InputEntryData>?, context: Context, isLandscape: Boolean) {
        KLog.info(TAG, "parseEntryData2ViewsAndSave, isLandscape: $isLandscape.")
        var oldCachedEntryViews = getCurrentEntryViewList(isLandscape)
        KLog.info(TAG, "parseEntryData2ViewsAndSave, before: ${oldCachedEntryViews.map { it.title }}.")

        // 缓存为空时，先拿default的Entry列表
        if (oldCachedEntryViews.isEmpty()) {
            // Seeding the defaults lets incoming data reuse the default view of a matching type
            // instead of creating a plain one.
            setCurrentEntryViewMap(isLandscape, Pair(isLandscape, context).getEntryViewMap())
        }

        val newCachedEntryViews = mutableListOf<BaseInputEntryView>()
        if (entryDataList != null) {
            for (entryData in entryDataList) {
                // For example, data types [3,1] with cached types {1,2}: type 1 reuses the cached
                // view, and type 3 gets a new BaseInputEntryView.
                val cachedEntryView = getCurrentEntryViewList(isLandscape).firstOrNull {
                    it.type == entryData.type
                } ?: BaseInputEntryView(context, null, 0, isLandscape)
                ListUtils.add(newCachedEntryViews, initEntryView(context, isLandscape, entryData, cachedEntryView))
            }
        }
        // 不在新列表中的已缓存Entry追加到末尾，只做add不做clear.
        getCurrentEntryViewList(isLandscape).forEach { entryView ->
            if (!ListUtils.contains(newCachedEntryViews, entryView)) {
                // Continuing the example, cached type 2 is appended with null data, so the list
                // becomes [3,1,2] with 2 hidden.
                ListUtils.add(newCachedEntryViews, initEntryView(context, isLandscape, null, entryView))
            }
        }
        // to prevent same entry display twice.
        val resultList = mutableListOf<BaseInputEntryView>()
        val set = mutableSetOf<Int>()
        for (item in newCachedEntryViews) {
            // set.add returns false for a type already seen, so the first view of each type wins.
            // Two data items of type 1 resolve to the same cached view and are kept only once.
            if (set.add(item.type)) {
                resultList.add(item)
            }
        }
        setCurrentEntryViewList(isLandscape, resultList)

        KLog.info(TAG, "parseEntryData2ViewsAndSave, after: ${getCurrentEntryViewList(isLandscape).map { it.title }}.")
    }
}
