package com.duowan.kiwi.accompany.ui.popups.filterview

import com.dallevex.pitaya.biz.mutex.node.Node

/**
 * 标题分类组
 */
class TitleNode(text: String) : Node(-1, text){

}
