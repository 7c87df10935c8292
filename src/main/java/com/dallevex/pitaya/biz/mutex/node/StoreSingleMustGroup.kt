/*
 * A single-choice group that persists its last selected id under key, starting from defaultId, and
 * restores it on construction.
 */
package com.dallevex.pitaya.biz.mutex.node

import com.dallevex.pitaya.mvp.common.LocalStore
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
open class StoreSingleMustGroup(
    private val key: String,
    private val defaultId: String,
    private val node: List<Node>,
    override val groupId: Int
) : SingleMustGroup(node, groupId) {

    @Deprecated(message = "Use string id instead")
    constructor(key: String, defaultValue: Int, node: List<Node>, groupId: Int) : this(key, defaultValue.toString(), node, groupId)

    /**
     * Declared before init, so the delegate exists when setSelectLast reads it.
     */
    @IgnoredOnParcel
    private var lastSelection: String by LocalStore(key = key, defaultValue = defaultId)

    init {
        setSelectLast()
    }

    /**
     * Every selection, including those from toggle, is persisted. selectAll and unSelectAll bypass
     * this.
     */
    override fun setSelect(id: String) {
        super.setSelect(id)
        lastSelection = id
    }

    fun setSelectLast() {
        setSelect(lastSelection)
    }

}
