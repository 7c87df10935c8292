package com.dallevex.live.tracker.base;

/**
 * description ： <本模块就是要做统计>
 */
public interface ILiveStartTracker {
}
