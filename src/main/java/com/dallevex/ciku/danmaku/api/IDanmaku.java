package com.dallevex.ciku.danmaku.api;

/**
 * Lets callers control danmaku visibility without depending on the manager class.
 */
public interface IDanmaku {

    /**
     * 设置弹幕视图可见性
     *
     * @param visibility 可见性
     */
    public void setDanmakuViewVisibility(int visibility);
}
