/*
 * Callbacks a game-matches list screen offers to the code that drives it: ending a refresh in
 * success or error, adding rows at the foot or grouped rows at the head, replacing or re-rendering
 * the list, and exposing its adapter data and host activity.
 */
package com.duowan.kiwi.discovery.view;

import android.app.Activity;
import android.os.Parcelable;

import com.duowan.kiwi.listframe.component.LineItem;

import java.util.LinkedHashMap;
import java.util.List;

import app.core.ItemClickCallback;

public interface GameMatchesView {

    void endRefresh(boolean hasMore);

    void endErrorRefresh(boolean isNetworkError);

    void appendFoot(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> itemList);

    /**
     * The LinkedHashMap keeps its keys in the order the caller inserted them, and each key maps to
     * its list of row items.
     */
    void appendHead(LinkedHashMap<LineItem<? extends Parcelable, ? extends ItemClickCallback>, List<LineItem<? extends Parcelable, ? extends ItemClickCallback>>> hotMatches);

    void notifyDataSetChanged();

    void refreshData(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items);

    public List<Object> getAdapterData();

    Activity getRealActivity();

}
