/*
 * Operations a keyword tab's list provides: replacing or appending LineItem rows, being told
 * whether more pages exist, switching between empty and content views, and reporting its current
 * vertical scroll offset.
 */
package com.duowan.kiwi.base.moment.feed.keyword;

import android.os.Parcelable;

import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

public interface IKeywordTabFragment {

    void replaceAll(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> datas);

    void onNotifyHasMore(boolean hasMore);

    int getCurrentScrollY();

    void loadMore(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> lineItems);

    void showEmptyView();

    void showContent();
}
