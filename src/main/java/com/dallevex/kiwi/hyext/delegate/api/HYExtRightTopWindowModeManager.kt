/*
 * Process-wide singleton tracking mini app float-window item views, keyed by
 * popupFragment.toString(). createFloatWindowItemView adds an item to a container. Popup-backed
 * views are cached in the map and their sUrlEnt is recorded with IHyExtModule; web views are only
 * added to the container. pauseRightTopWindowMode takes every cached view out of the container.
 * resumeRightTopWindowMode, run on the main thread, shows each view again and re-adds it only if
 * it has no parent. removeExtRightTopWindowMode removes an item from its container, the map and
 * the uuid list.
 */
package com.dallevex.kiwi.hyext.delegate.api

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import app.core.ListUtil
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.ActCommEnt
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.livecommonbiz.api.IGameLiveModule
import com.duowan.kiwi.passage.api.view.floatwindow.FloatWindowItem
import com.duowan.kiwi.passage.api.view.floatwindow.IFloatWindowContainer
import com.duowan.ark.util.thread.ThreadUtils
import com.dallevex.oak.miniapp.MiniAppInfo
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps mini app popups shown as right-top float window items.
 */
class HYExtRightTopWindowModeManager private constructor() {


    /**
     * Holder object created on first access, which lazily builds the single instance.
     */
    object InstanceHolder {
        val sInstance = HYExtRightTopWindowModeManager()
    }

    /**
     * Concurrent map so lookups from the main thread and other callers share one view per fragment
     * key.
     */
    private val floatWindowMiniAppItemViewMap: ConcurrentHashMap<String, FloatWindowItemView> = ConcurrentHashMap<String, FloatWindowItemView>()

    init {
        ArkUtils.register(this)
    }

    companion object {
        @JvmStatic
        fun instance(): HYExtRightTopWindowModeManager {
            return InstanceHolder.sInstance
        }

        @JvmField
        val RIGHT_TOP_WINDOW_MODE_WIDTH = BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.e22_width)

        @JvmField
        val RIGHT_TOP_WINDOW_MODE_HEIGHT = BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.dp100)
    }


    /**
     * Returns silently for a null container. A known fragment key reuses the cached view and only
     * re-attaches the content; an unknown key creates, caches and adds a new item.
     */
    fun createFloatWindowItemView(container: IFloatWindowContainer?, popupFragment: MiniAppPopupFragment?, actCommEnt: ActCommEnt, index: Int) {
        if (container == null) return

        if (popupFragment != null) {
            if (MapUtils.containsKey(floatWindowMiniAppItemViewMap, popupFragment.toString(), false).not()) {
                val floatWindowItemView = FloatWindowItemView(container, popupFragment, actCommEnt, index)
                floatWindowItemView.visibility = View.VISIBLE
                val item = FloatWindowItem(floatWindowItemView, index, actCommEnt)
                MapUtils.put(floatWindowMiniAppItemViewMap, popupFragment.toString(), floatWindowItemView)
                container.addItemView(item)
                ServiceCenter2.getService(IHyExtModule::class.java).addFloatWindowMiniInfoUuid(actCommEnt.sUrlEnt)
            } else {
                val floatWindowItemView: FloatWindowItemView = MapUtils.get(floatWindowMiniAppItemViewMap, popupFragment.toString(), null) as (FloatWindowItemView)
                floatWindowItemView.addView(popupFragment)
            }
        } else {
            // Web items are not put in the map, so pause and resume never touch them.
            val floatWindowItemView = FloatWindowItemView(container, null, actCommEnt, index)
            floatWindowItemView.visibility = View.VISIBLE
            container.addItemView(FloatWindowItem(floatWindowItemView, index, actCommEnt))
        }

    }

    /**
     * Does nothing when the container is null or no popup views are cached.
     */
    fun pauseRightTopWindowMode(container: IFloatWindowContainer?) {
        if (container == null || MapUtils.size(floatWindowMiniAppItemViewMap) == 0) {
            return
        }

        for (floatWindowItemView in MapUtils.values(floatWindowMiniAppItemViewMap)) {
            if (floatWindowItemView != null) {
                container.removeItemView(floatWindowItemView, true)
            }
        }
    }

    fun resumeRightTopWindowMode(container: IFloatWindowContainer?) {
        if (container == null || MapUtils.size(floatWindowMiniAppItemViewMap) == 0) {
            return
        }

        for (floatWindowItemView in MapUtils.values(floatWindowMiniAppItemViewMap)) {
            if (floatWindowItemView != null) {
                ThreadUtils.runOnMainThread {
                    floatWindowItemView.setContentVisible()
                    // Only detached views are re-added, so a view still in the container is not
                    // added twice.
                    if (floatWindowItemView.parent == null) {
                        val item = FloatWindowItem(floatWindowItemView, floatWindowItemView.index, floatWindowItemView.actCommEnt)
                        container.addItemView(item)
                    }
                }
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    fun resetToNormal(container: IFloatWindowContainer?, popupFragment: MiniAppPopupFragment?) {
        if (container == null || popupFragment == null) {
            return
        }

        // Stops when no view is cached for this fragment or the cached view has no fragment.
        val floatWindowItemView = MapUtils.get(floatWindowMiniAppItemViewMap, popupFragment.toString(), null) as (FloatWindowItemView?)
        floatWindowItemView?.mPopupFragment ?: return
        floatWindowItemView?.resetToNormal()
    }


    fun clearData(container: IFloatWindowContainer?) {
        if (container == null) {
            return
        }
        container.clearData()
    }

    /**
     * Scans the float-window list for the first entry whose sUrlEnt equals the mini app's ext
     * uuid, using null-safe equality. It returns that entry paired with 0, or null when the list
     * is empty or nothing matches.
     */
    fun searchMiniAppInfo(miniAppInfo: MiniAppInfo) : Pair<ActCommEnt, Int>?{
        val list = ServiceCenter2.getService(IGameLiveModule::class.java).getFloatWindowMiniAppInfoList()
        if (ListUtil.isEmpty(list)) {
            return null
        }
        for (i in 0..list.size - 1) {
            val actCommEnt: ActCommEnt? = ListUtils.get(list, i, null)
            if (actCommEnt != null) {
                val equals = TextUtils.equals(actCommEnt.sUrlEnt, miniAppInfo.getExtUuid())
                if (equals) {
                    return Pair(actCommEnt, 0)
                }
            }
        }
        return null
    }

    /**
     * Synchronized on the manager so concurrent removals do not interleave the map and uuid
     * updates. Views without a fragment are only removed from their container.
     */
    @Synchronized
    fun removeExtRightTopWindowMode(itemView: FloatWindowItemView?) {
        if(null == itemView) return
        itemView.mContainer.removeItemView(itemView, true)
        if(itemView.mPopupFragment != null){
            MapUtils.remove(floatWindowMiniAppItemViewMap, itemView.mPopupFragment.toString())
            ServiceCenter2.getService(IHyExtModule::class.java).removeFloatWindowMiniInfoUuid(itemView.actCommEnt.sUrlEnt)
        }
    }

}
