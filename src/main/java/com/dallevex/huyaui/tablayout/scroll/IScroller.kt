package com.dallevex.huyaui.tablayout.scroll

/**
 * HuyaTabLayout 承载的 Tab 滚动容器.
 */
interface IScroller {

    fun onAttachToTabLayout()

    fun onDetachFromTabLayout()

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    fun notifyDataSetChanged()
}
