/*
 * Creates a node from an option's id and name, returning null when either is missing so callers
 * drop that option.
 */
package com.dallevex.pitaya.biz.mutex.node.jce

import com.duowan.HUYA.ACFilterOption
import com.dallevex.pitaya.biz.mutex.node.Node

open class SimpleNodeFactory : NodeFactory {
    override fun createNode(option: ACFilterOption): Node? {
        val optionId = option.sOptionId
        val optionName = option.sOptionName
        return if (optionId == null || optionName == null) {
            null
        } else {
            Node(optionId, optionName)
        }
    }
}
