/*
 * Runs a list screen on a RecyclerView. onCreateView inflates the layout, and initView installs a
 * KiwiLinearLayoutManager, the adapter from createAdapter, and a scroll listener that forwards to
 * the overridable onScrolled and onScrollStateChanged hooks. Data calls go straight to mAdapter.
 * The notify-style methods share one guard: if the RecyclerView is computing a layout, the call is
 * posted to run after that pass, and any exception goes to ArkUtils.crashIfDebug instead of
 * propagating. DiffUtil results are dispatched on the main thread, either directly or by posting.
 * mListView and mAdapter are set only in initView, so most methods need onCreateView to have run.
 */
package com.duowan.kiwi.listframe;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.adapter.HeaderFooterListLineAdapter;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.ui.widget.recycler.layoutmanager.KiwiLinearLayoutManager;
import com.duowan.kiwi.listframe.utils.RcvSmoothScroller;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.List;

import app.core.ItemClickCallback;

/**
 * BaseFragment for RecyclerView
 */
public abstract class BaseRecyclerViewFragment<T extends BaseListPresenter, K extends ListLineRecyclerViewAdapter>
        extends BaseFeatureConfigFragment<T> {
    public static final String TAG = BaseRecyclerViewFragment.class.getSimpleName();
    public RecyclerView mListView;
    /**
     * Typed as K so subclasses can work with adapter subtypes; it is assigned from createAdapter
     * inside initView.
     */
    public K mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    public RecyclerView.SmoothScroller mSmoothScroller;

    public K createAdapter() {
        // The unchecked cast only holds when K is ListLineRecyclerViewAdapter itself. A subclass
        // with a narrower K must override this and return an instance of that type, or code that
        // uses mAdapter as K fails with ClassCastException.
        return (K) new ListLineRecyclerViewAdapter(getActivity());
    }

    @Override
    public void changeItemAt(final int position) {
        // RecyclerView throws IllegalStateException if the adapter notifies during a layout pass,
        // so in that case the notification is posted to run after the pass. position is captured
        // now, so if items are added or removed before the post runs, it may name a different row.
        if (mListView.isComputingLayout()) {
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mAdapter.notifyItemChanged(position);
                    } catch (Exception e) {
                        // Any exception is handed to crashIfDebug rather than thrown to the
                        // caller. The same handling repeats in every guarded method below.
                        ArkUtils.crashIfDebug(TAG, e);
                    }
                }
            });
        } else {
            try {
                mAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    @Override
    public void flushToData(List dataSource,
                            RefreshListener.RefreshMode mode) {
        // ADD_TO_HEADER is treated like REPLACE_ALL, so the adapter's contents become dataSource.
        // Any other mode appends dataSource after the existing items.
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL || mode == RefreshListener.RefreshMode.ADD_TO_HEADER) {
            KLog.info("BaseRecommendRefreshTrace", "BaseRecyclerViewFragment flushToData replaceAndNotify: ");
            mAdapter.replaceAndNotify(dataSource);
        } else {
            KLog.info("BaseRecommendRefreshTrace", "BaseRecyclerViewFragment flushToData addAndNotify: ");
            mAdapter.addAndNotify(dataSource);
        }
    }

    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource() {
        return mAdapter.getDataSource();
    }

    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSourceCopy() {
        return mAdapter.getDataSourceCopy();
    }

    public int getFirstVisiblePosition() {
        // Returns 0 before initView, or when the layout manager is not a LinearLayoutManager. With
        // nothing laid out, findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1), and
        // that value is passed through.
        if (mListView == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getFirstVisiblePosition RecyclerView is null");
            }
            return 0;
        }

        RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return 0;
    }

    public int getHeaderViewCount() {
        // Only a HeaderFooterListLineAdapter reports header views; any other adapter type yields
        // 0.
        if (mAdapter instanceof HeaderFooterListLineAdapter) {
            HeaderFooterListLineAdapter adapter = (HeaderFooterListLineAdapter) mAdapter;
            return adapter.getHeaderViewsCount();
        }
        return 0;
    }

    @Nullable
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> getItem(int position) {
        return mAdapter.getItem(position);
    }

    public int getLastVisiblePosition() {
        // Uses the same fallbacks as getFirstVisiblePosition: 0 without a list or a linear layout
        // manager, and -1 from the manager when nothing is laid out.
        if (mListView == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getLastVisiblePosition RecyclerView is null");
            }
            return 0;
        }

        RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return 0;
    }


    public RecyclerView.LayoutManager getLayoutManager() {
        // Builds a new manager on each call and overwrites mLayoutManager. initView calls this
        // once, so a later call returns a manager that is not attached to mListView.
        mLayoutManager = new KiwiLinearLayoutManager(getActivity());
        return mLayoutManager;
    }

    @Override
    @LayoutRes
    public int getContentViewId() {
        return R.layout.frame_recycle_view;
    }

    public void initView(View view) {
        mListView = (RecyclerView) view.findViewById(R.id.list_view);
        // The layout manager is set before the adapter is created and attached. Subclasses change
        // either one by overriding getLayoutManager or createAdapter.
        mListView.setLayoutManager(getLayoutManager());
        mAdapter = createAdapter();
        mListView.setAdapter(mAdapter);
        // The listener forwards to the fragment's own scroll hooks, so subclasses react to
        // scrolling by overriding onScrolled and onScrollStateChanged rather than adding
        // listeners.
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                BaseRecyclerViewFragment.this.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                BaseRecyclerViewFragment.this.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void insert( LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position) {
        // Unlike insertAndNotify, this calls the adapter's plain insert, so any view update
        // depends on that method.
        mAdapter.insert(item, position);
    }

    @Override
    public void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> item, int position) {
        mAdapter.insertAndNotify(item, position);
    }

    public void insertList(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items, int index) {
        mAdapter.insertList(items, index);
    }

    @Override
    public boolean isEmpty() {
        // True before initView creates the adapter, and also when the adapter's data source is
        // empty.
        return mAdapter == null || FP.empty(mAdapter.getDataSource());
    }

    @Override
    public void notifyDataSetChanged() {
        if (mListView.isComputingLayout()) {
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        ArkUtils.crashIfDebug(TAG, e);
                    }
                }
            });
        } else {
            try {
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    /**
     * 使 ItemDecoration 失效，重新计算。
     */
    public void notifyDecorationInvalid() {
        // invalidateItemDecorations makes RecyclerView recompute item offsets and redraw
        // decorations. It is deferred like the notify calls because RecyclerView rejects it during
        // a layout pass.
        if (mListView.isComputingLayout()) {
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mListView.invalidateItemDecorations();
                    } catch (Exception e) {
                        ArkUtils.crashIfDebug(TAG, e);
                    }
                }
            });
        } else {
            try {
                mListView.invalidateItemDecorations();
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    @Override
    public void notifyItemChanged(final int position, final Object payload) {
        if (mListView.isComputingLayout()) {
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Goes through the adapter's notifyRealItemChanged rather than
                        // RecyclerView's notifyItemChanged, so position and payload follow that
                        // method's convention.
                        mAdapter.notifyRealItemChanged(position, payload);
                    } catch (Exception e) {
                        ArkUtils.crashIfDebug(TAG, e);
                    }
                }
            });
        } else {
            try {
                mAdapter.notifyRealItemChanged(position, payload);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    public void notifyItemInserted(final int position) {
        if (mListView.isComputingLayout()) {
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // This method, notifyItemMoved and notifyItemRangeChanged call
                        // RecyclerView's own notify methods, so their positions reach RecyclerView
                        // unchanged.
                        mAdapter.notifyItemInserted(position);
                    } catch (Exception e) {
                        ArkUtils.crashIfDebug(TAG, e);
                    }
                }
            });
        } else {
            try {
                mAdapter.notifyItemInserted(position);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    public void notifyItemMoved(final int fromPosition, final int toPosition) {
        if (mListView.isComputingLayout()) {
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mAdapter.notifyItemMoved(fromPosition, toPosition);
                    } catch (Exception e) {
                        ArkUtils.crashIfDebug(TAG, e);
                    }
                }
            });
        } else {
            try {
                mAdapter.notifyItemMoved(fromPosition, toPosition);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    public void notifyItemRangeChanged(final int positionStart, final int itemCount) {
        if (mListView.isComputingLayout()) {
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        mAdapter.notifyItemRangeChanged(positionStart, itemCount);
                    } catch (Exception e) {
                        ArkUtils.crashIfDebug(TAG, e);
                    }
                }
            });
        } else {
            try {
                mAdapter.notifyItemRangeChanged(positionStart, itemCount);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    public void notifyItemRangeInserted(final int positionStart, final int itemCount) {
        if (mListView.isComputingLayout()) {
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Unlike notifyItemInserted, range inserts go through
                        // notifyRealItemRangeInsert. For example, (3, 2) announces two items
                        // starting at index 3 in that method's terms.
                        mAdapter.notifyRealItemRangeInsert(positionStart, itemCount);
                    } catch (Exception e) {
                        ArkUtils.crashIfDebug(TAG, e);
                    }
                }
            });
        } else {
            try {
                mAdapter.notifyRealItemRangeInsert(positionStart, itemCount);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the view. initView runs
        // first, so the list and adapter exist before onViewCreated.
        View view = inflater.inflate(getContentViewId(), container, false);
        initView(view);
        return view;
    }

    /**
     * By default the scroll hooks only log in debuggable builds; subclasses override them to act
     * on scrolling.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onScrollStateChanged newState = %d", newState);
        }
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onScrolled");
        }
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        // Observers attach to the adapter itself, so they see each notify made through this
        // fragment, including posted ones once those run.
        mAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void removeAndNotify( LineItem<? extends Parcelable, ? extends ItemClickCallback> item) {
        mAdapter.removeAndNotify(item);
    }

    @Override
    public void removeChangeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item) {
        mAdapter.removeChangeAndNotify(item);
    }

    public void removeItem( LineItem<? extends Parcelable, ? extends ItemClickCallback> item) {
        mAdapter.remove(item);
    }

    /**
     * 平滑滚动到指定位置。
     */
    public void smoothScrollToPosition(int position) {
        // Returns without scrolling if no layout manager has been set yet.
        RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        // One RcvSmoothScroller is created lazily and reused, and its target is reset before each
        // start.
        if (mSmoothScroller == null) {
            mSmoothScroller = new RcvSmoothScroller(getActivity());
        }
        mSmoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(mSmoothScroller);
    }

    @Override
    public void autoRefresh(boolean needRefresh) {
        // A request made while already refreshing is dropped, not queued.
        if (isRefreshing()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "autoRefresh when is refreshing");
            }
            return;
        }
        // With needRefresh, the list jumps to position 0 without animation, then asks the refresh
        // feature, if one exists, to auto-refresh. Without it, startRefresh(REPLACE_ALL) runs and
        // the scroll position stays where it is.
        if (needRefresh) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "autoRefresh");
            }
            mListView.smoothScrollBy(0, 0);
            mListView.scrollToPosition(0);
            if (getRefreshFeature() != null) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "realAutoRefresh");
                }
                getRefreshFeature().autoRefresh();
            }
        } else {
            startRefresh(RefreshListener.RefreshMode.REPLACE_ALL);
        }
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        mAdapter.unregisterAdapterDataObserver(observer);
    }

    public void dispatchUpdatesToAdapter(final DiffUtil.DiffResult diffResult) {
        // Comparing loopers tells whether the caller is on the main thread. dispatchUpdatesTo
        // sends notify calls that must run there, so callers on other threads have the dispatch
        // posted. The adapter's data should already hold the new list by then, because the diff
        // only sends notify calls.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        diffResult.dispatchUpdatesTo(mAdapter);
                    } catch (Exception e) {
                        ArkUtils.crashIfDebug(TAG, e);
                    }
                }
            });

        } else {
            try {
                diffResult.dispatchUpdatesTo(mAdapter);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }

    /**
     * Sends the same diff to any ListUpdateCallback instead of mAdapter, with the same main-thread
     * handling.
     */
    public void dispatchUpdatesToAdapter(final DiffUtil.DiffResult diffResult, final ListUpdateCallback adapter) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        diffResult.dispatchUpdatesTo(adapter);
                    } catch (Exception e) {
                        ArkUtils.crashIfDebug(TAG, e);
                    }
                }
            });

        } else {
            try {
                diffResult.dispatchUpdatesTo(adapter);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(TAG, e);
            }
        }
    }
}
