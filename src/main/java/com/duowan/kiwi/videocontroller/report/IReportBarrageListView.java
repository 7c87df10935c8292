/*
 * Lets the presenter drive the barrage list screen: append fetched messages, read and set whether
 * more pages remain, show an empty state, and refresh one adapter row.
 */
package com.duowan.kiwi.videocontroller.report;

import com.duowan.HUYA.VideoMessage;

import java.util.ArrayList;

/**
 * 数据view层接口
 */
public interface IReportBarrageListView {

    void insertMessage(ArrayList<VideoMessage> messages);

    boolean hasMore();

    void setHasMore(boolean hasMore);

    void showEmptyView();

    ReportBarrageAdapter getAdapter();
    /**
     * 更新item 数据
     * @param position
     */
    void updateAdapterItem(int position);
}
