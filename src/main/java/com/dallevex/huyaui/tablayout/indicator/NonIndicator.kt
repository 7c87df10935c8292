package com.dallevex.huyaui.tablayout.indicator

/**
 * 不显示指示器时使用.
 */
class NonIndicator : IIndicator {

    override fun attachedWithViewPager(attached: Boolean) {
    }

    override fun onIndicatorPositionProvide(dataList: List<IndicatorInfo>) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
