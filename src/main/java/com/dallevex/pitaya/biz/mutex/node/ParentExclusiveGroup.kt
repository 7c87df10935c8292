/*
 * Makes a parent node exclusive with a child group, so selecting the parent clears every child and
 * selecting a child clears the parent. Calls by sid check the parent first and otherwise delegate
 * to the child group. Clearing everything leaves the parent selected.
 */
package com.dallevex.pitaya.biz.mutex.node

import kotlinx.android.parcel.Parcelize

/**
 * 父节点与子节点是互斥的，但是孩子是多选的
 *
 * @property parent 父选项
 * @property children 子组
 */
@Parcelize
data class ParentExclusiveGroup (
    private val parent : Node,
    private val children: NodeGroup
): NodeGroup {

    constructor(parent: Node,children: List<Node>): this(parent, MultiMustGroup(children))


    override fun deepClone(): NodeGroup {
        return ParentExclusiveGroup(parent.deepClone(),children.deepClone())
    }

    override val flatMapList: List<Node>
        get() = listOf(parent) + children.flatMapList

    override fun setSelect(id: String) {
        if(parent.sid == id){
            parent.isSelected = true
            children.unSelectAll()
        }else{
            parent.isSelected = false
            children.setSelect(id)
        }

    }

    override fun toggle(id: String) {
        // Looks through flatMapList, parent first, so an unknown sid does nothing and the parent
        // wins a shared sid.
        val node = flatMapList.firstOrNull { it.sid == id } ?: return
        if(!node.isSelected){
            setSelect(id)
        }else{
            unSelect(id)
        }
    }

    override fun unSelect(id: String) {
        if(parent.sid != id){
            children.unSelect(id)
        }
    }

    override fun unSelectAll() {
        selectAll()
    }

    override fun selectAll() {
        parent.isSelected = true
        children.unSelectAll()
    }

}
