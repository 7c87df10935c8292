package com.duowan.kiwi.search.api.event;

/**
 * 信息流高度更新事件
 */
public class UpdateInfoFlowVisibleHeight {

}
