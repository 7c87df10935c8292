package com.duowan.kiwi.status.api;

/**
 * 横竖屏切换类型
 */
public enum LiveScreenScaleType
{
    /**
     * Expand is the landscape switch and Shrink the portrait one.
     */
    Expand,// 触发横屏
    Shrink;// 触发竖屏
}
