package com.duowan.kiwi.immersepage.api.view

/**
 * Sub-item views take both the item-view callbacks and the sub-item lifecycle. Preselection is a
 * no-op unless an implementation overrides it.
 */
interface IImmerseSubItemView : IImmerseItemView, IBaseImmerseSubItemLifecycle {

    /**
     * solve conflict between lifecycle and position
     */
    fun checkItemPosition(currentPosition: Int, adapterPosition: Int, layoutPosition: Int) {}

    /**
     * 获取当前的 itemView position
     */
    val itemPosition: Int
        get() = IImmerseItemView.INVALID_POSITION

    /**
     * 是否已预加载
     */
    fun hasPreload(): Boolean = false

    /**
     * item 在 adapter 中的位置变化时回调
     */
    fun onPositionChanged(adapterPosition: Int) {}

    /**
     * Overridden here so sub-items need not implement preselection.
     */
    override fun onPreselected() {}
}
