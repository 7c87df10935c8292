/*
 * Contract for the history list screen. getDataSource supplies the shown rows, which the presenter
 * scans for positions, counts and deletions. The screen takes commands to clear, remove rows,
 * redraw, show delete controls and open a row's page.
 */
package com.duowan.kiwi.userinfo.historywatch;

import android.os.Parcelable;

import com.duowan.kiwi.listframe.IBaseListView;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.Collection;
import java.util.List;

import app.core.ItemClickCallback;

public interface IHistoryWatchView extends RefreshListener, IBaseListView {

    void clear();

    List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource();

    void refreshUi();

    void removeAllOnly(Collection<LineItem<? extends Parcelable, ? extends ItemClickCallback>> removeCollection);

    void resetView();

    void showDeleteView();

    void startTargetPage(Object object, int position);
}
