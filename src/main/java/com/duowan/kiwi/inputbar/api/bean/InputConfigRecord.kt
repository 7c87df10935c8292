/*
 * Holds shared input-bar state in a singleton: the non-persistent configs already sent, a map from
 * an index to a pid, and a live-room scrolling flag. reset() clears the first two but leaves the
 * flag alone. The clear methods assign new collections rather than emptying the old ones, so a
 * list returned earlier by getNotPersistentSendConfigList keeps its old contents.
 */
package com.duowan.kiwi.inputbar.api.bean

import app.core.MapUtils
import app.core.ListUtils
import com.duowan.HUYA.InputConfig

object InputConfigRecord {

    private var notPersistentSentConfigs: MutableList<InputConfig> = mutableListOf()

    private var liveRoomPidMap: MutableMap<Int, Long> = mutableMapOf()

    var isLiveRoomScrolling: Boolean = false
        private set

    fun reset() {
        clearPidList()
        clearNotPersistentSendConfigList()
    }

    fun addToNotPersistentSendConfigList(inputConfig: InputConfig) {
        // Entries are de-duplicated by iConfid, so a second config with the same id is ignored
        // even if its other fields differ.
        if (!isNotPersistentSendConfig(inputConfig)) {
            ListUtils.add(notPersistentSentConfigs, inputConfig)
        }
    }

    fun isNotPersistentSendConfig(inputConfig: InputConfig): Boolean {
        notPersistentSentConfigs.forEach {
            if (it.iConfid == inputConfig.iConfid) return true
        }
        return false
    }

    fun clearNotPersistentSendConfigList() {
        notPersistentSentConfigs = mutableListOf()
    }

    fun getNotPersistentSendConfigList(): List<InputConfig> = notPersistentSentConfigs

    fun setNotPersistentSendConfigList(list: List<InputConfig>) {
        // Copies the incoming list, so later edits to the caller's list do not reach this record.
        notPersistentSentConfigs = list.toMutableList()
    }

    fun getPid(index: Int): Long? {
        return liveRoomPidMap[index]
    }

    fun updatePidList(pid: Long, index: Int) {
        // A later update with the same index overwrites the stored pid.
        MapUtils.put(liveRoomPidMap, index, pid)
    }

    fun clearPidList() {
        liveRoomPidMap = mutableMapOf()
    }

    fun setLiveRoomScrolling(isLiveRoomScrolling: Boolean) {
        this.isLiveRoomScrolling = isLiveRoomScrolling
    }
}
