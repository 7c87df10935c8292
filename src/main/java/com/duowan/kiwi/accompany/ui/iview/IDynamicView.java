/*
 * Declares the contract for a dynamic feed list screen: a RecyclerView of LineItem rows, with the
 * adapter type K set by the implementer. It extends IBaseListView with the same row editing,
 * request-end and paging methods as the comment list view. It adds access to the screen's argument
 * Bundle and a noPrivacy callback that also takes a refresh mode.
 */
package com.duowan.kiwi.accompany.ui.iview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.listframe.IBaseListView;
import com.duowan.kiwi.listframe.ILifeCycle;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

public interface IDynamicView<K extends ListLineRecyclerViewAdapter> extends IBaseListView {

    void checkListView();

    @Override
    Activity getActivity();

    void endRequest(List data, boolean isRefresh, RefreshListener.RefreshMode mode);

    @Override
    boolean isVisibleToUser();

    @Override
    boolean isEmpty();

    /**
     * Exposes the screen's argument Bundle so callers can read launch parameters from the view
     * itself.
     */
    Bundle getArguments();

    List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataList();

    List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource();

    /**
     * Takes the same RefreshMode as endRequest, so the implementer can react to a privacy outcome
     * for refresh and load-more in different ways.
     */
    void noPrivacy(RefreshListener.RefreshMode mode);

    void changeItemAt(int position);

    @Override
    void registerLifeCycle(ILifeCycle lifeCycle);

    @Override
    void unRegisterLifeCycle(ILifeCycle lifeCycle);

    void removeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item);

    void removeChangeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item);

    /**
     * The item must be non-null, and position is an index into the row list.
     */
    void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position);

    void insert(LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position);

    K getAdapter();

    /**
     * Overloads the inherited setHasMore(boolean), which is restated at the end, with a reset
     * flag.
     */
    void setHasMore(boolean hasMore, boolean reset);

    @Override
    void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    @Override
    void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    @Override
    void notifyItemChanged(int position, Object payload);

    void notifyDataSetChanged();

    @Override
    void setHasMore(boolean hasMore);
}
