/*
 * Turns one filter option into a node, or null to skip it.
 */
package com.dallevex.pitaya.biz.mutex.node.jce

import com.duowan.HUYA.ACFilterOption
import com.dallevex.pitaya.biz.mutex.node.Node

interface NodeFactory {
    fun createNode(option: ACFilterOption): Node?
}
