/*
 * Turns ComponentInfo entries into quick-entry icon containers and places them on the interaction
 * widget obtained from mOption. updateFastAisle picks the entries to show and calls
 * initComponentIcon. That method either adds a new InteractItem with a ComponentSub, or only
 * updates the weight of an item already in the back of the widget. The kept ComponentSub list
 * receives onResume and onPause. updateComSubs re-creates or drops a sub by id, depending on
 * whether the widget still holds it.
 */
package com.dallevex.live.interact

import android.graphics.Bitmap
import app.core.AisleOption
import app.core.CrashSafeListUtil
import app.core.DensityUtil
import app.core.ImageLoader2
import com.duowan.live.live.living.component.ComponentSub
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.live.ui.interact.InteractItem
import com.dallevex.live.utils.image.ImageLoaderListener

class FastAisleManager(val mOption: AisleOption) {

    private val mComSubs = arrayListOf<ComponentSub>()

    val comSubsSize get() = mComSubs.size

    fun onResume(){
        mComSubs.forEach { it.onResume() }
    }

    fun onPause(){
        mComSubs.forEach { it.onPause() }
    }

    /**
     * A null info yields a bare container with only the icon padding set; the icon is loaded
     * asynchronously and falls back to a default drawable on failure.
     */
    fun createFastEntrance(info: ComponentInfo?): InteractItemContainer {
        val container = InteractItemContainer(mOption.mContext.get())
        container.setIconPadding(DensityUtil.dip2px(4f))
        if (info != null) {
            container.bindStateData(info.stateData)
            container.setRedDotId(info.iRedId)
            container.setComponentInfo(info)
            ImageLoader2.loadBitmap(mOption.mContext.get(), info.sIconUrl, object : ImageLoaderListener<Bitmap> {
                override fun onLoadSuccess(bitmap: Bitmap?) {
                    container.updateItemIcon(bitmap)
                }

                override fun onFail() {
                    container.updateItemIcon(R.drawable.huonly_game_default)
                }
            })
        }
        return container
    }

    fun initComponentIcon(data: ComponentInfo?) {
        if (data == null) {
            return
        }

        val stack = mOption.mLiveInteractWidget.get() ?: return
        // Returns when either the widget or the context is unavailable, before anything is
        // created.
        mOption.mContext.get() ?: return
        if (!stack.containInBack(data.iComID)) {
            val container = createFastEntrance(data)
            val interactItem = InteractItem(data.iComID, container)
            interactItem.setAttribute(data.heavy)
            // A ComponentSub is still created and recorded below even when the item is already in
            // the front.
            if (!stack.containInFront(interactItem)) {
                stack.addInteractItem(interactItem)
                container.setRunningHeavy(data.heavy)
            }

            val sub = ComponentSub()
            sub.setFastEntrance(container)
            sub.setData(data)
            sub.onCreate()
            CrashSafeListUtil.add(mComSubs, sub)
            InteractReportHelper.reportPvActiveChannel(data.sTitle)
        } else {
            stack.updateWeight(data.iComID, data.heavy)
        }
    }

    /**
     * Acts only on the first sub whose data has this id: it re-runs onCreate while the widget
     * holds the id in front or back, and otherwise removes the sub; subs without data are skipped.
     */
    fun updateComSubs(id: Int) {
        val iterator = CrashSafeListUtil.iterator(mComSubs)
        while (iterator.hasNext()) {
            val comSub = iterator.next()
            val data = comSub.mData ?: continue
            if (data.iComID == id) {
                if (mOption.mLiveInteractWidget.get()?.containInBack(id) == true
                    || mOption.mLiveInteractWidget.get()?.containInFront(id) == true
                ) {
                    comSub.onCreate()
                } else {
                    iterator.remove()
                }
                break
            }
        }
    }

    /**
     * 设置快捷入口，默认显示前3个, 在[dataList]中筛选在互动栏前台没有的才去初始化
     */
    fun updateFastAisle(dataList: ArrayList<BaseComponentInfo>) {
        val interactStack = mOption.mLiveInteractWidget.get() ?: return
        if (dataList.isEmpty()) {
            return
        }

        var curIndex = 0
        // Free slots are capped at MAX_INTERACT_COUNT: with maxItemCount 8 and six front items,
        // maxCount is 2; with three front items it is min(5, 3) = 3.
        val maxCount = (interactStack.maxItemCount - interactStack.frontSize()).coerceAtMost(MAX_INTERACT_COUNT)
        if(maxCount <= 0) return
        for (info in dataList) {
            if (info is ComponentInfo) {
                // Entries already in the front are skipped without using a slot, and entries that
                // are not ComponentInfo are ignored.
                if (!interactStack.containInFront(info.iComID)) {
                    initComponentIcon(info)
                    curIndex++
                }
                if (curIndex >= maxCount) {
                    break
                }
            }
        }
    }


    companion object {
        val TAG = "FastAisleManager"

        val MAX_INTERACT_COUNT = 3
    }
}
