package com.duowan.kiwi.ui.widget.thumbdown

import com.duowan.kiwi.ui.widget.ThumbDownButton

/**
 * 点踩策略的抽象能力类
 */
abstract class ThumbDownStrategy {

    /**
     * 绑定点赞按钮
     * @param btn 绑定的按钮ui
     */
    abstract fun bindThumbUpBtn(btn: ThumbDownButton)

    /**
     * 设置绑定的动态id
     * @param momId 动态id
     */
    abstract fun setMomId(momId: Long)

    /**
     * 用户点击了按钮
     */
    abstract fun stepOn()

    /**
     * 用户点击了取消按钮
     */
    abstract fun cancelStepOn()

}
