/*
 * Contract for clearing the entrance and rebuilding its switcher text.
 */
package com.duowan.kiwi.ranklist.api.entrance;

/**
 * 频道页 小时榜入口
 */

public interface IHourRankEntrance {

    void reset();

    void updateSwitcherTextList();
}
