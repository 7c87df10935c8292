package com.duowan.base.report.tool;

import com.duowan.HUYA.UserRecItem;

/**
 * 首页大卡片直播预览的上报：点击头像、点击订阅、预览开始与结束
 */
public interface IBigCardLivePreviewReport {

    void reportBigCardClickAvatar(String entry, String column, String sectionName, int position, UserRecItem item);

    void reportBigCardClickSubscribe(String entry, String column, String sectionName, int position, UserRecItem item);

    void reportBigCardLiveEnd(String entry, String column, String sectionName, int position, UserRecItem item, long duration);

    void reportBigCardLiveStart(String entry, String column, String sectionName, int position, UserRecItem item);
}
