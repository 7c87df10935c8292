/*
 * Declares the contract for an online user list screen: RecyclerView LineItem rows plus access to
 * both the hosting Activity and the Fragment. It shares the row editing, observer and paging
 * methods of the other list views. It has no request-end callback; instead dataUpdate(int) reports
 * the current count to the view.
 */
package com.duowan.kiwi.accompany.ui.iview;

import android.app.Activity;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.listframe.IBaseListView;
import com.duowan.kiwi.listframe.ILifeCycle;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

public interface IFmAdminOnlineUserList<K extends ListLineRecyclerViewAdapter> extends IBaseListView {

    @Override
    Activity getActivity();

    /**
     * Exposes the Fragment, in addition to getActivity, for callers that need fragment-scoped
     * APIs.
     */
    Fragment getFragment();

    @Override
    boolean isVisibleToUser();

    @Override
    boolean isEmpty();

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

    /**
     * Receives a count value named currentCount; how it is shown is left to the implementer.
     */
    void dataUpdate(int currentCount);
}
