/*
 * Runs a list screen on a ListView for a presenter. onCreateView inflates the layout, and initView
 * binds a ListLineListViewAdapter to the list. The data and notify methods then act on that
 * adapter. A ListView adapter has only whole-list notification, so per-item change requests fall
 * back to notifyDataSetChanged, and the RecyclerView observer hooks do nothing. Most data methods
 * dereference mAdapter without a null check, so they need onCreateView to have run first.
 */
package com.duowan.kiwi.listframe;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.adapter.ListLineListViewAdapter;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

/**
 * BaseListFragment for ListView
 * @param <T> The Presenter
 */
public abstract class BaseListViewFragment<T extends BaseListPresenter>
        extends BaseFeatureConfigFragment<T> {
    public static final String TAG = BaseListViewFragment.class.getSimpleName();
    public ListView mListView;
    public ListLineListViewAdapter mAdapter;

    @Override
    public void changeItemAt(int position) {
        // A ListView adapter has no per-item notification, so position is ignored and every
        // visible row rebinds.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void flushToData(List dataSource, RefreshListener.RefreshMode mode) {
        // REPLACE_ALL swaps the whole list. Any other mode, ADD_TO_HEADER included, appends
        // dataSource to the end.
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            mAdapter.replace(dataSource);
        } else {
            mAdapter.addAll(dataSource);
        }
    }

    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource() {
        return mAdapter.getDataSource();
    }

    @Override
    public void insert( LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position) {
        // Plain insert and insertAndNotify behave the same here, since both end in the adapter's
        // insert.
        insertAndNotify(item, position);
    }

    @Override
    public void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position) {
        mAdapter.insert(item, position);
    }

    @Override
    public boolean isEmpty() {
        // Returns true before initView has created the adapter, so it can be asked at any time.
        return mAdapter == null || mAdapter.isEmpty();
    }

    @Override
    public void removeChangeAndNotify( LineItem<? extends Parcelable, ? extends ItemClickCallback> item) {
        // do nothing
    }

    @Override
    public void removeAndNotify( LineItem<? extends Parcelable, ? extends ItemClickCallback> item) {
        mAdapter.remove(item);
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.list_view);
        mAdapter = new ListLineListViewAdapter(getActivity());

        mListView.setAdapter(mAdapter);
    }

    @Override
    @LayoutRes
    public int getContentViewId() {
        return R.layout.frame_list_view;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view. initView
        // runs before the return, so mListView and mAdapter exist by onViewCreated.
        View view = inflater.inflate(getContentViewId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void autoRefresh(boolean needRefresh) {
        // A request made while a refresh is running is dropped, not queued.
        if (isRefreshing()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "autoRefresh when is refreshing");
            }
            return;
        }
        if (needRefresh) {
            // A zero-distance smooth scroll ends any fling in progress, so the fling can't carry
            // the list away after setSelection(0) jumps to the top. Only then is the refresh
            // feature asked to auto-refresh, if a feature exists.
            mListView.smoothScrollBy(0, 0);
            mListView.setSelection(0);
            if (getRefreshFeature() != null) {
                getRefreshFeature().autoRefresh();
            }
        } else {
            // Without needRefresh the scroll position is kept and the refresh starts directly in
            // REPLACE_ALL mode.
            startRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
        }
    }

    /**
     * The observer is neither stored nor attached, so it gets no callbacks from this list.
     */
    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {

    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {

    }

    @Override
    public void notifyItemChanged(int position, Object payload) {
        // Position and payload are ignored, and the whole list rebinds, as in changeItemAt.
        mAdapter.notifyDataSetChanged();
    }
}
