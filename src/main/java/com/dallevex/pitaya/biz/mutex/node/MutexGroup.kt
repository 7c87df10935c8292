/*
 * Keeps a list of options so that no two options sharing a conflict bit stay selected together,
 * with an optional default. Selections by sid go through changeSelect, which flips the shared node
 * flags in place. Construction and unSelectAll both reselect the default when nothing is selected.
 */
package com.dallevex.pitaya.biz.mutex.node

import com.duowan.ark.ArkUtils
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 *
 *
 * @property groupId 互斥组id
 * @property mutexOption 互斥组选项
 * @property defaultOptionId 默认选项id(空代表不需要)
 */
@Parcelize
open class MutexGroup(
    open val groupId: String,
    val mutexOption: List<MutexOption>,
    val defaultOptionId: String? = null
) : NodeGroup,Cloneable{

    constructor(groupId: Int, mutexOption: List<MutexOption>, defaultOptionId: Int? = null) : this(
        groupId.toString(), mutexOption, defaultOptionId?.toString()
    )

    /**
     * Holds the same Node objects as mutexOption, so selection changes show through it; it is not
     * written to the parcel.
     */
    @IgnoredOnParcel
    val flatMapNode = mutexOption.map { it.node }
    override val flatMapList: List<Node>
        get() = flatMapNode

    init {
        selectDefaultOptionIfAllUnSelect()
    }


    /**
     * Needs a default id and no selected node; then each option whose sid equals the default is
     * selected, and none is if it matches nothing.
     */
    private fun selectDefaultOptionIfAllUnSelect() {
        if (defaultOptionId != null) {
            val allUnSelect = mutexOption.none { it.node.isSelected }
            if (allUnSelect) {
                mutexOption.filter { it.node.sid == defaultOptionId }
                    .forEach { it.node.isSelected = true }
            }
        }
    }


    fun changeSelect(option: MutexOption, select: Boolean) {
        if (select) {
            //选中的时候,如果是选中状态，则不需要改变,如果没有选中,则勾选上，然后把其他互斥的给反选了
            if (option.node.isSelected) return
            option.node.isSelected = true
            mutexOption.forEach {
                // Options compare by sid, so the chosen one is skipped; if its bits are 0b011, an
                // option with 0b010 is cleared and one with 0b100 is kept.
                if (it != option && it.isMutex(option)) {
                    it.node.isSelected = false
                }
            }
        } else {
            if (defaultOptionId == null) {
                option.node.isSelected = false
                return
            }
            //不选中的时候，如果配置了默认值且没有其他的选项选中了,则保持当前选项的选中状态
            //否则需要反选
            val isChangeDefaultValue =
                mutexOption.any { it.node.sid == defaultOptionId } && mutexOption.none { it.node.isSelected && it != option }
            if (isChangeDefaultValue) {
                return
            } else {
                option.node.isSelected = false
                return
            }
        }

    }

    override fun toggle(id: String) {
        val option = mutexOption.firstOrNull { it.node.sid == id } ?: return
        changeSelect(option, !option.node.isSelected)
    }

    override fun setSelect(id: String) {
        val option = mutexOption.firstOrNull { it.node.sid == id } ?: return
        changeSelect(option, true)
    }

    override fun unSelect(id: String) {
        val option = mutexOption.firstOrNull { it.node.sid == id } ?: return
        changeSelect(option, false)
    }

    override fun unSelectAll() {
        mutexOption.forEach {
            it.node.isSelected = false
        }
        selectDefaultOptionIfAllUnSelect()
    }

    override fun selectAll() {
        ArkUtils.crashIfDebug("LintAutoFix", UnsupportedOperationException("Can't select all mutexGroup!"))
    }

    override fun deepClone(): NodeGroup {
        val mutexOption = mutexOption.map { it.clone() }
        return MutexGroup(groupId, mutexOption, defaultOptionId)
    }

    public override fun clone():Any{
        return this.deepClone()
    }
}
