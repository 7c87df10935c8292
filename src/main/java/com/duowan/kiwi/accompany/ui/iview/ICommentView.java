/*
 * Declares what a comment list screen must offer to the code that drives it: a RecyclerView list
 * of LineItem rows, with the adapter type K chosen by the implementer. It extends IBaseListView
 * and restates several of its methods. It adds row-level edits by position or item, a hook for
 * when a load request ends, and paging flags.
 */
package com.duowan.kiwi.accompany.ui.iview;

import android.app.Activity;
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

public interface ICommentView<K extends ListLineRecyclerViewAdapter> extends IBaseListView {

    @Override
    Activity getActivity();

    void checkListView();

    /**
     * data is a raw List, so its element type is not checked here; isRefresh and mode let the
     * implementer tell a refresh apart from a further page.
     */
    void endRequest(List data, boolean isRefresh, RefreshListener.RefreshMode mode);

    @Override
    boolean isVisibleToUser();

    @Override
    boolean isEmpty();

    List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataList();

    List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource();

    void changeItemAt(int position);

    @Override
    void registerLifeCycle(ILifeCycle lifeCycle);

    @Override
    void unRegisterLifeCycle(ILifeCycle lifeCycle);

    void removeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item);

    void removeChangeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item);

    void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position);

    void insert(LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position);

    K getAdapter();

    /**
     * Two-flag overload placed beside the inherited single-flag setHasMore; implementers must
     * provide both.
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
