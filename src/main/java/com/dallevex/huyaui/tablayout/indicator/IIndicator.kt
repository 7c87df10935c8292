package com.dallevex.huyaui.tablayout.indicator

/**
 * Tab 指示器: 由滚动容器在布局后提供各 Tab 的位置, 并随页面滚动与选中回调.
 */
interface IIndicator {

    /**
     * 是否与 ViewPager 联动; 联动时位置由滚动回调驱动.
     */
    fun attachedWithViewPager(attached: Boolean)

    fun onIndicatorPositionProvide(dataList: List<IndicatorInfo>)

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)
}
