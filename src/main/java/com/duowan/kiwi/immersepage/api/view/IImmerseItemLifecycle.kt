package com.duowan.kiwi.immersepage.api.view

import com.duowan.kiwi.immersepage.api.data.ImmerseItem

/**
 * Per-item callbacks from the page to each item view. Resources must follow visibility: an item
 * that is not visible should hold nothing busy, even while preselected.
 */
interface IImmerseItemLifecycle {

    /**
     * 局部刷新，非全局自动刷新
     *
     * @param position           数据适配器的位置
     * @param immerseItem 新数据
     */
    fun update(position: Int, immerseItem: ImmerseItem?)

    /**
     * ViewHolder 需要与之关联 viewHolder 的实例绑定，后续被回调
     *
     * @param position           数据适配器的位置
     * @param immerseItem 新数据
     * @param pageView           所属的 IPageView 实例，方便 viewHolder 操作其实例
     */
    fun onBind(position: Int, immerseItem: ImmerseItem, pageView: IPageView?)

    /**
     * 选中/取消状态变化
     *
     * @param isSelected true 为选中，false 未选中
     * @param isContainerVisible 容器是否可见
     */
    fun onChangeSelectedState(isSelected: Boolean, isContainerVisible: Boolean)

    /**
     * ViewHolder 被不可见时调用，此时禁止做相关的资源消耗，即使在预选状态中也是如此
     *
     * @param isVisible        true 显示，false 不显示
     * @param isLifecyclePause 是否由生命周期暂停引起
     */
    fun onContainerVisibilityChange(isVisible: Boolean, isLifecyclePause: Boolean)

    /**
     * 预选中状态
     */
    fun onPreselected()

    /**
     * 当前 viewHolder 被回收，此时关闭相关的资源
     */
    fun onViewRecycled()
}
