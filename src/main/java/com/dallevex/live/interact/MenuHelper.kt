/*
 * Works out, on a background thread, which child red-dot ids under a parent id are not claimed by
 * any component in a list. It then sets those ids on a red-dot view from the view's own thread.
 * Nothing runs unless both the view and the list are non-null.
 */
package com.dallevex.live.interact

import com.duowan.ark.ArkUtils
import com.duowan.live.one.util.ThreadPoolUtil
import com.dallevex.ciku.reddot.RedDotManager
import com.dallevex.ciku.reddot.RedDotView
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import app.core.CrashSafeListUtil
import app.core.SafeSetOps

object MenuHelper {
    fun initMenuRedPoint(redDotView: RedDotView?, dataList: ArrayList<BaseComponentInfo>?, redId:Int) {
        if (redDotView != null && dataList != null) {
            ThreadPoolUtil.executorAsync {
                val childIds : MutableList<Int> = ArrayList()
                try {
                    val ids= RedDotManager.getInstance().getChildIds(redId,null)
                    if (!ids.isNullOrEmpty()){
                        val isExist:MutableSet<Int> = HashSet()
                        dataList.forEach {
                            if (it is ComponentInfo){
                                // A zero iRedId means the component has no red dot, so it is not
                                // collected.
                                if (it.iRedId!=0){
                                    SafeSetOps.add(isExist,it.iRedId)
                                }
                            }
                        }
                        // For example, children [1,2,3] with component ids 2 and 0 leave [1,3].
                        ids.forEach {
                            if (!SafeSetOps.contains(isExist,it,false)) {
                                CrashSafeListUtil.add(childIds, it)
                            }
                        }
                    }
                } catch (e:Exception){
                    ArkUtils.crashIfDebug(e ,"getChildIds")
                }
                // This still runs after a caught failure, so the view gets whatever was collected,
                // possibly an empty list.
                redDotView.post {
                    redDotView.setRedDotId(redId,childIds)
                }
            }
        }
    }
}
