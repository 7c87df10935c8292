package com.duowan.kiwi.ui.widget.animatable;

/**
 * 可刷新的接口,主要封装一些刷新方法
 */
public interface IRefreshable {

    /**
     * 若
     * 布局发现改变,则重新测量spanSize并进行刷新
     */
    void refreshSpanSize();

    /**
     * 直接刷新
     * 如颜色改变,但是布局规格未发生改变
     */
    void refresh();
}
