/*
 * Contract for a keyword detail screen. It supplies the keyword, host activity, tab names, current
 * sort type and current tab scroll offset. It accepts title counts, brief text, empty or content
 * switching, item updates tagged with refresh and sort type, has-more flags and refresh requests.
 */
package com.duowan.kiwi.base.moment.feed.keyword;

import android.app.Activity;
import android.os.Parcelable;

import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

public interface IKeywordView {
    String getKeyword();

    Activity getActivity();

    void showEmptyView();

    void setTitle(String keyword, int momentcount, int commentCount);

    void setBrief(String brief);

    void setIncreasable(boolean increasable);

    void showContentView();

    void notifyDataChanged(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items, PullFragment.RefreshType refreshType, int sortType);

    void notifyFragmentHasMore(boolean hasMore);

    void doRefresh(PullFragment.RefreshType refreshType, int sortType);

    String[] getTabNames();

    int getCurrentTabFragmentScrollY();

    int getCurrentSortType();
}
