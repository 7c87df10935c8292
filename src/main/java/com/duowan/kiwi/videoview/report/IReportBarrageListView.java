/*
 * Defines what a barrage list view offers: inserting messages, tracking whether more can be
 * loaded, showing an empty state, and exposing and refreshing its ReportBarrageAdapter.
 */
package com.duowan.kiwi.videoview.report;

import com.duowan.HUYA.VideoMessage;

import java.util.ArrayList;

public interface IReportBarrageListView {
    void insertMessage(ArrayList<VideoMessage> arrayList);

    boolean getIncreasable();

    ReportBarrageAdapter getAdapter();

    void setIncreasable(boolean canLoadMore);

    void showEmptyView();

    void updateAdapterItem(int position);
}
