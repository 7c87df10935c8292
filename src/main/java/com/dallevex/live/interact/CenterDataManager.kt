/*
 * Builds and caches the component lists shown in the play center and the activity center from
 * server function entries, and answers lookups over them. onPlayCenterData and
 * onActivityCenterData each go through initComponentList and getItemList. They turn grouped
 * FunctionEntity data into one list of TitleComponentInfo headers followed by ComponentInfo items,
 * and replace the cached list with it. The filter methods merge the running extension list with
 * the visible entries of both cached lists to feed the quick entrances, and removeFastEntrance
 * hides an entry by nulling its stateData. Heavy values come from mExtLiveHeavyInfoMap when it
 * holds the id, and RUNNING_HEAVY in the companion is shared by every instance.
 */
package com.dallevex.live.interact

import android.net.Uri
import android.util.Log
import android.util.SparseArray
import app.core.CrashSafeListUtil
import app.core.UriUtil2 as UriUtil
import com.duowan.HUYA.PresenterFunctionEntry
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.duowan.live.live.living.component.ExtLiveHeavyInfo
import com.duowan.live.live.living.component.FunctionEntity
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.live.interact.game.api.bean.TitleComponentInfo
import com.live.living.anchortask.NewAnchorTaskProperties
import org.json.JSONObject
import app.core.RouterHelper2 as RouterHelper

class CenterDataManager {

    /**
     * Replaced with a new list on each onPlayCenterData call, so lists returned earlier keep their
     * old contents.
     */
    var mPlayCenterList = ArrayList<BaseComponentInfo>()

    var mActivityCenterList = ArrayList<BaseComponentInfo>()

    /**
     * Nothing in this class adds to this list; filterRunningList puts its entries first, and
     * removeFastEntrance and onDestroy remove from it.
     */
    var mRunningExtComponentList = ArrayList<BaseComponentInfo>()

    /**
     * Holds up to four activity ComponentInfo entries with the largest heavy, refreshed by
     * onActivityCenterData and used by filterFastEntranceList to fill remaining slots.
     */
    var mHightActivityList = ArrayList<BaseComponentInfo>()

    /**
     * Keyed by iComID; set from the last EXT_LIVE entry parsed and consulted first by both
     * getRunningHeavy overloads.
     */
    var mExtLiveHeavyInfoMap: SparseArray<ExtLiveHeavyInfo>? = null

    /**
     * Converts one group's entries into sorted ComponentInfo items and returns null for null or
     * empty input; anchor-task entries can be dropped, and EXT_LIVE entries also update shared
     * heavy state as a side effect.
     */
    private fun getItemList(data: ArrayList<PresenterFunctionEntry>?): ArrayList<BaseComponentInfo>? {
        if (data.isNullOrEmpty()) {
            return null
        }
        val list = ArrayList<BaseComponentInfo>()
        for (functionEntry in data) {
            val componentInfo = ComponentInfo(100, functionEntry)
            // 小程序用 extuuid 的哈希作为组件 id
            if (RouterHelper.getRouteType(componentInfo.sUrl) == "MiniApp") {
                // The lookup falls back to the given default when the URL carries no extuuid.
                val extuuid = UriUtil.getQueryParameter(Uri.parse(componentInfo.sUrl), "extuuid", "")
                componentInfo.iComID = extuuid.hashCode()
            }

            functionEntry.sExtContent?.takeIf { it.isNotEmpty() }?.let {
                // A malformed JSON payload only skips the three optional fields; the entry is
                // still processed and added below.
                try {
                    val obj = JSONObject(componentInfo.sExtContent)
                    if (obj.has("specialFlag")) {
                        componentInfo.mSpecialFlag = obj.optString("specialFlag")
                    }
                    if (obj.has("disablePortrait")) {
                        componentInfo.disablePortrait = obj.optInt("disablePortrait")
                    }
                    if (obj.has("disableLandscape")) {
                        componentInfo.disableLandscape = obj.optInt("disableLandscape")
                    }
                } catch (e: Exception) {
                    L.info(TAG, Log.getStackTraceString(e))
                }
            }

            //筛选监测开播任务数据
            if (InteractNetHelper.specialFlagCompare(componentInfo.sExtContent, "EXT_ANCHOR_TASK")){
                // Anchor-task entries are left out while mAnchorStatus is 0.
                if (NewAnchorTaskProperties.get().mAnchorStatus == 0){
                    continue
                }
            }

            if (InteractNetHelper.specialFlagCompare(componentInfo.sExtContent, "EXT_LIVE")) {
                val exitLiveHeavy = InteractNetHelper.getExitLiveHeavy(componentInfo.sExtContent)
                // Each EXT_LIVE entry overwrites both the map and the companion default, so with
                // several such entries the last one processed wins, for all instances.
                mExtLiveHeavyInfoMap = exitLiveHeavy.second
                RUNNING_HEAVY = exitLiveHeavy.first
            }
            CrashSafeListUtil.add(list, componentInfo)
        }
        // Uses the natural ordering of BaseComponentInfo.
        list.sort()
        return list
    }

    /**
     * For each group with a non-null vEntry, appends its label header (if any) and then its items;
     * groups are handled in the order given by sorting dataList in place, so the caller's list is
     * reordered too.
     */
    private fun initComponentList(componentList: ArrayList<BaseComponentInfo>, dataList: ArrayList<FunctionEntity>) {
        dataList.sort()
        for (item in dataList) {
            if (item.vEntry == null) {
                L.info("InteractManager", "initComponentList,item.vEntry is null：")
                continue
            }

            val label = item.vlabel
            // The header is added before the items are checked, so a label can end up with no
            // items under it.
            if (label != null) {
                val labelInfo = TitleComponentInfo()
                labelInfo.sLabelName = label.sLabelName
                labelInfo.iLabelId = label.iLabelId
                labelInfo.iLabelWeight = label.iLabelWeight
                CrashSafeListUtil.add(componentList, labelInfo)
            }

            val items = getItemList(item.vEntry)
            if (items.isNullOrEmpty()) {
                continue
            }

            CrashSafeListUtil.addAll(componentList, items, false)
        }
    }

    /**
     * Only the running entries and the heavy map are cleared; the play and activity lists stay as
     * they are.
     */
    fun onDestroy() {
        CrashSafeListUtil.clear(mRunningExtComponentList)
        mExtLiveHeavyInfoMap?.clear()
    }

    /**
     * Null or empty input still replaces mPlayCenterList with a new empty list, so stale entries
     * are not returned.
     */
    fun onPlayCenterData(list: ArrayList<FunctionEntity>?): ArrayList<BaseComponentInfo> {
        val componentList = ArrayList<BaseComponentInfo>()
        if (list.isNullOrEmpty()) {
            L.info("InteractManager", "onFunctionEntryData list.size is 0")
            mPlayCenterList = componentList
            return mPlayCenterList
        }
        initComponentList(componentList, list)
        mPlayCenterList = componentList
        return mPlayCenterList
    }

    fun onActivityCenterData(list: ArrayList<FunctionEntity>?): ArrayList<BaseComponentInfo> {
        val componentList = ArrayList<BaseComponentInfo>()
        if (list.isNullOrEmpty()) {
            L.info("InteractManager", "onActivityCenterData list.size is 0:${Log.getStackTraceString(Throwable())}")
            mActivityCenterList = componentList
            return mActivityCenterList
        }
        initComponentList(componentList, list)
        mActivityCenterList = componentList

        // Only ComponentInfo items are ranked; title headers are skipped.
        val activityItemList = ArrayList<ComponentInfo>()
        for (info in componentList) {
            if (info is ComponentInfo) {
                CrashSafeListUtil.add(activityItemList, info)
            }
        }

        if (activityItemList.size > 1) {
            // Negating both values turns the ascending compareValues into descending order:
            // heavies 5, 9, 2 become -5, -9, -2, which sort as 9, 5, 2.
            activityItemList.sortWith { o1, o2 ->
                //从大到小
                compareValues(-o1.heavy, -o2.heavy)
            }
        }

        // With six ranked items maxNum is 4, with three it is 3; when there are none,
        // mHightActivityList keeps its previous value.
        val maxNum = activityItemList.size.coerceAtMost(4)
        if (maxNum > 0) {
            mHightActivityList = CrashSafeListUtil.subListCopy(activityItemList, 0, maxNum, ArrayList<BaseComponentInfo>())
        }

        return mActivityCenterList
    }

    /**
     * Searches the play list before the activity list and returns -1 when the id is in neither.
     */
    fun getComponentHeavy(comId: Int): Int {
        for (info in mPlayCenterList) {
            if (info is ComponentInfo && info.iComID == comId) {
                return info.heavy
            }
        }
        for (info in mActivityCenterList) {
            if (info is ComponentInfo && info.iComID == comId) {
                return info.heavy
            }
        }
        return -1
    }

    /**
     * Unlike getComponentHeavy, this searches the activity list first, so an id present in both
     * lists resolves to the activity entry.
     */
    fun getComponentInfoById(id: Int): ComponentInfo? {
        for (info in mActivityCenterList) {
            if (info is ComponentInfo && info.iComID == id) {
                return info
            }
        }
        for (info in mPlayCenterList) {
            if (info is ComponentInfo && info.iComID == id) {
                return info
            }
        }
        return null
    }

    //筛选在线的互动道具 在线序列活动项 在线序列玩法项
    fun filterRunningList(): ArrayList<BaseComponentInfo> {
        val runningList = ArrayList<BaseComponentInfo>()
        // Ids seen so far are kept as ";12;40;", so a search for ";4;" cannot match inside 40; the
        // leading ";" lets the first id match as well.
        val builder = StringBuilder().append(";")
        for (info in mRunningExtComponentList) {
            if (info is ComponentInfo) {
                CrashSafeListUtil.add(runningList, info)
                builder.append(info.iComID).append(";")
            }
        }
        for (info in mPlayCenterList) {
            // Play entries join only when runningHeavy is at least 1000 and their stateData is
            // visible; removeFastEntrance sets stateData to null, which leaves them out here.
            if (info is ComponentInfo && info.runningHeavy >= 1000) {
                val stateData = info.stateData.value
                if (stateData != null && stateData.visible) {
                    val indexOf = builder.indexOf(";" + info.iComID + ";")
                    if (indexOf <= -1) {
                        CrashSafeListUtil.add(runningList, info)
                        builder.append(info.iComID).append(";")
                    }
                }
            }
        }
        for (info in mActivityCenterList) {
            if (info is ComponentInfo) {
                val stateData = info.stateData.value
                if (stateData != null && stateData.visible) {
                    // Activity entries are checked against the ids recorded by the two earlier
                    // loops.
                    val indexOf = builder.indexOf(";" + info.iComID + ";")
                    if (indexOf <= -1) {
                        CrashSafeListUtil.add(runningList, info)
                    }
                }
            }
        }
        // The merged list is re-sorted by natural ordering, so the loop order decides which entry
        // is kept for a repeated id, not where it ends up.
        runningList.sort()
        return runningList
    }

    /**
     * Puts a title header taken from a string resource in front of the running entries when there
     * are any, then appends the whole activity center list after them.
     */
    fun filterActivityCenterList(): ArrayList<BaseComponentInfo> {
        val activityCenterList = filterRunningList()
        if (activityCenterList.isNotEmpty()) {
            val title = TitleComponentInfo()
            title.sLabelName = ArkValue.gContext.getString(2131822467)
            title.iLabelId = 0
            title.iLabelWeight = 0
            CrashSafeListUtil.add(activityCenterList, 0, title)
        }
        CrashSafeListUtil.addAll(activityCenterList, mActivityCenterList, false)
        return activityCenterList
    }

    /**
     * Takes up to count ComponentInfo entries from filterRunningList and fills the rest from
     * mHightActivityList; for count 3 with one running entry, two highlight entries are added, and
     * the result is re-sorted.
     */
    fun filterFastEntranceList(count: Int): ArrayList<BaseComponentInfo> {
        val result = ArrayList<BaseComponentInfo>()
        var addCount = 0
        val runningList = filterRunningList()
        for (info in runningList) {
            if (info is ComponentInfo) {
                CrashSafeListUtil.add(result, info)
                addCount++
            }
            if (addCount >= count) {
                break
            }
        }
        if (result.size < count) {
            for (info in mHightActivityList) {
                if (result.size >= count) {
                    break
                }
                CrashSafeListUtil.add(result, info)
            }
        }
        result.sort()
        return result
    }

    /**
     * Hides the first matching entry in each center list by clearing its stateData, so
     * filterRunningList skips it, and removes the first matching entry from the running list.
     */
    fun removeFastEntrance(comId: Int) {
        for (info in mPlayCenterList) {
            if (info !is ComponentInfo) {
                continue
            }
            if (comId == info.iComID) {
                info.stateData.value = null
                break
            }
        }
        //在线活动动态移除
        for (info in mActivityCenterList) {
            if (info !is ComponentInfo) {
                continue
            }
            if (comId == info.iComID) {
                info.stateData.value = null
                break
            }
        }

        val iterator = CrashSafeListUtil.iterator(mRunningExtComponentList)
        while (iterator.hasNext()) {
            val itemData = iterator.next()
            if (comId == (itemData as ComponentInfo).iComID) {
                iterator.remove()
                return
            }
        }
    }

    /**
     * Uses the heavy map entry for this id when one exists, otherwise the component's own
     * runningHeavy.
     */
    fun getRunningHeavy(info: ComponentInfo): Int {
        if (mExtLiveHeavyInfoMap != null && mExtLiveHeavyInfoMap!!.indexOfKey(info.iComID) > -1) {
            return mExtLiveHeavyInfoMap?.get(info.iComID)!!.runningHeavy
        }

        return info.runningHeavy
    }

    /**
     * Looks in the map, then the play list, then the activity list, and ends with the shared
     * RUNNING_HEAVY.
     */
    fun getRunningHeavy(comId: Int): Int {
        if (mExtLiveHeavyInfoMap != null && mExtLiveHeavyInfoMap!!.indexOfKey(comId) > -1) {
            return mExtLiveHeavyInfoMap!!.get(comId).runningHeavy
        }
        for (info in mPlayCenterList) {
            if (info !is ComponentInfo) {
                continue
            }
            if (comId == info.iComID) {
                return info.runningHeavy
            }
        }

        for (info in mActivityCenterList) {
            if (info !is ComponentInfo) {
                continue
            }
            if (comId == info.iComID) {
                return info.runningHeavy
            }
        }

        return RUNNING_HEAVY
    }

    /**
     * Checks only the activity center list.
     */
    fun hasActivity(id : Int): Boolean {
        for (info in mActivityCenterList) {
            if (info is ComponentInfo && info.iComID == id) {
                return true
            }
        }
        return false
    }

    companion object {

        val TAG = "CenterDataManager"

        /**
         * Starts at 1000 and is overwritten whenever getItemList parses an EXT_LIVE entry; as a
         * companion value it is shared by every CenterDataManager.
         */
        var RUNNING_HEAVY: Int = 1000
    }
}
