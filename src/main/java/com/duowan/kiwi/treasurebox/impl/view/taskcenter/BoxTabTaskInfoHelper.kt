/*
 * Keeps one shared copy of the task-center data, split by tab. resetBoxTabTaskInfoMap fills a map
 * keyed by tab index. The lookup and flattening methods then walk keys 0 until the map size to
 * turn a tab index into list offsets or a task id into its tab. The name list and the flat list
 * are cleared and refilled on each save, so a caller holding a returned list sees it change.
 */
package com.duowan.kiwi.treasurebox.impl.view.taskcenter

import app.core.MapUtils
import app.core.ListUtils
import com.duowan.HUYA.UserLevelTabTaskInfo
import com.duowan.HUYA.UserLevelTaskInfo

enum class BoxTabTaskInfoHelper {
    INSTANCE;

    var tabTaskInfoMap: Map<Int, ArrayList<UserLevelTaskInfo>> = HashMap()
    var tabNameList: MutableList<String> = ArrayList()
    var allTaskInfoList: MutableList<UserLevelTaskInfo> = arrayListOf()

    var preCustomBoxListSize = 0
    var isClickTab = false
    var hasSignPanel = false
    var taskListStartPos = 0
    var normalTaskStartPos = 0

    //当前分类item在ListView绝对位置
    fun getFirstItemPos4Classify(classifyId: Int): Int {
        val lastPos = tabTaskInfoMap.size
        var pos = 0

        if(lastPos > 0) {
            for (i in 0 until lastPos) {
                val tabTaskInfoList = MapUtils.get(tabTaskInfoMap, i, arrayListOf())
                if(classifyId == i) {
                    return pos + taskListStartPos
                }
                pos += tabTaskInfoList.size
            }
        }
        return taskListStartPos
    }
    //当前分类item在ListView相对位置
    fun getFirstItemRelativePos4Classify(classifyId: Int): Int {
        val lastPos = tabTaskInfoMap.size
        var pos = 0

        if(lastPos > 0) {
            for (i in 0 until lastPos) {
                val tabTaskInfoList = MapUtils.get(tabTaskInfoMap, i, arrayListOf())
                if(classifyId == i) {
                    return pos
                }
                pos += tabTaskInfoList.size
            }
        }
        return 0
    }

    /**
     * Returns the index of the first tab whose tasks contain taskId, or -1 when no tab has it.
     */
    fun getTaskClassify(taskId: Int): Int {
        val lastPos = tabTaskInfoMap.size
        if(lastPos > 0) {
            for (i in 0 until lastPos) {
                val tabTaskInfoList = MapUtils.get(tabTaskInfoMap, i, arrayListOf())
                tabTaskInfoList.forEach {
                    if(it.iId == taskId) {
                        return i
                    }
                }
            }
        }
        return -1
    }

    /**
     * Returns 0 both for an empty tab and for an id with no tab.
     */
    fun getTaskClassifySize(classifyId: Int): Int {
        val lastPos = tabTaskInfoMap.size
        if(lastPos > 0) {
            for (i in 0 until lastPos) {
                val tabTaskInfoList = MapUtils.get(tabTaskInfoMap, i, arrayListOf())
                if(classifyId == i) {
                    return tabTaskInfoList.size
                }
            }
        }
        return 0
    }

    /**
     * Must run before the lookups. Keys come from each element's position in the list, so they
     * match the 0 until size walk.
     */
    fun resetBoxTabTaskInfoMap(tabTaskInfoList: List<UserLevelTabTaskInfo>) {
        MapUtils.clear(tabTaskInfoMap)
        tabTaskInfoList.forEach {
            val index = ListUtils.indexOf(tabTaskInfoList, it)
            MapUtils.put(tabTaskInfoMap, index, it.vTaskInfo)
        }
    }

    /**
     * Clears the list first, so repeated calls leave one name per tab.
     */
    fun saveAllTabName(tabTaskInfoList: List<UserLevelTabTaskInfo>): MutableList<String> {
        ListUtils.clear(tabNameList)
        tabTaskInfoList.forEach {
            ListUtils.add(tabNameList, it.sTabName)
        }
        return tabNameList
    }

    /**
     * Joins the tabs in index order, which matches the absolute positions from
     * getFirstItemPos4Classify.
     */
    fun saveAllTaskInfoList(): MutableList<UserLevelTaskInfo> {
        ListUtils.clear(allTaskInfoList)
        val lastPos = tabTaskInfoMap.size
        if (lastPos > 0) {
            for (i in 0 until lastPos) {
                val tabTaskInfoList = MapUtils.get(tabTaskInfoMap, i, arrayListOf())
                ListUtils.addAll(allTaskInfoList, tabTaskInfoList, false)
            }
        }
        return allTaskInfoList
    }
}
