/*
 * Contract for beauty panels that must react when the user switches beauty tabs.
 */
package com.duowan.live.beauty.newui.api;

public interface TabCallback {
    /**
     * 当beauty 中tab切换时，会回调此方法
     */
    void onSwitchBeautyTab();
}
