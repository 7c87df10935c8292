/*
 * Persists the selected option ids of a mutex group under a key built from skillId and groupId. It
 * reapplies them on construction and writes them back when save is called.
 */
package com.dallevex.pitaya.biz.mutex.node

import android.annotation.SuppressLint
import com.dallevex.pitaya.mvp.common.LocalStore
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StoreMutexGroup(
    val skillId: Int,
    override val groupId: String,
    private val mutexOptionX: List<MutexOption>,
    private val defaultOptionIdX: String? = null
) : MutexGroup(groupId, mutexOptionX, defaultOptionIdX) {

    constructor(skillId: Int, groupId: Int, mutexOption: List<MutexOption>, defaultOptionId: Int? = null) :
            this(skillId, groupId.toString(), mutexOption, defaultOptionId?.toString())

    /**
     * Defaults to the set {"1"} when nothing is stored. It is not parcelled, so an unparcelled
     * instance reads the store again.
     */
    @IgnoredOnParcel
    private var storeOption: Set<String> by LocalStore(key = "ACMasterFilter_${skillId}_${groupId}", defaultValue = mutableSetOf("1"))

    init {
        setSelectLast()
    }

    fun save() {
        storeOption = flatMapList
            .filter { it.isSelected }
            .map { it.sid }
            .toMutableSet()
    }

    @SuppressLint("NewApi")
    private fun setSelectLast() {
        storeOption.forEach { setSelect(it) }
    }

    /**
     * The clone's init reapplies the stored ids, so its selection follows the last save rather
     * than this instance.
     */
    override fun clone(): NodeGroup {
        return StoreMutexGroup(skillId, groupId, mutexOption.map { it.clone() }, defaultOptionId)
    }

}
