/*
 * Hosts a vertical RecyclerView list inside a fragment and routes list operations to its adapter.
 * onCreateView inflates the layout from getContentViewId, then initView finds the recycler view,
 * installs a LinearLayoutManager, builds the adapter through createAdapter and forwards scroll
 * events to the overridable onScrollStateChanged and onScrolled hooks. The mListView and mAdapter
 * fields set there are shared by most other methods, and many of them use the fields without a
 * null check, so those methods need initView to have run first. Incoming data either replaces the
 * adapter's items or is appended to them, depending on the refresh mode.
 */
package com.duowan.kiwi.listframe;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.utils.RcvSmoothScroller;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.AutoRefreshUtil;
import app.core.ItemClickCallback;

/**
 * 默认每个Item都是非固定大小的(wrap_content)
 * 如果要设置固定大小，在{@link BaseRecyclerViewFragmentV4#initView}中设置
 * {@link RecyclerView#setHasFixedSize(boolean)}
 */
public abstract class BaseRecyclerViewFragmentV4<T extends BaseListPresenter, K extends ListLineRecyclerViewAdapter> extends BaseFeatureConfigFragmentV4<T> {

    public static final String TAG = BaseRecyclerViewFragmentV4.class.getSimpleName();
    /**
     * Null until initView runs; the visible-position getters check for that, but most other
     * methods do not.
     */
    public RecyclerView mListView;
    /**
     * Set from createAdapter in initView; isEmpty is the only method here that tolerates it being
     * null.
     */
    public K mAdapter;
    /**
     * Created on the first smoothScrollToPosition call and reused for every later one.
     */
    public RecyclerView.SmoothScroller mSmoothScroller;

    @LayoutRes
    @Override
    public int getContentViewId() {
        // An overriding layout must still contain a view with id recycler_view, because initView
        // looks it up unconditionally.
        return R.layout.view_list;
    }

    public void initView(View view) {
        mListView = view.findViewById(R.id.recycler_view);
        // getFirstVisiblePosition and getLastVisiblePosition depend on this manager type and
        // return 0 for any other.
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, inserts, removals and changes are applied without animation.
        mListView.setItemAnimator(null);

        // The adapter must exist before setAdapter, and subclasses override createAdapter to
        // supply their own type.
        mAdapter = createAdapter();
        mListView.setAdapter(mAdapter);
        // Scroll events are forwarded to the fragment's own methods, so subclasses override those
        // instead of adding listeners.
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                BaseRecyclerViewFragmentV4.this.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                BaseRecyclerViewFragmentV4.this.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public K createAdapter() {
        // The unchecked cast only matches when K is ListLineRecyclerViewAdapter itself, so a
        // subclass with a narrower K must override this.
        return (K) new ListLineRecyclerViewAdapter(getActivity());
    }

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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View contentView = inflater.inflate(getContentViewId(), container, false);
        initView(contentView);
        return contentView;
    }

    @Override
    public boolean isEmpty() {
        // Also reports empty before initView, while mAdapter is still null.
        return mAdapter == null || FP.empty(mAdapter.getDataSource());
    }

    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        mAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        mAdapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public abstract void notifyItemChanged(int index, Object data);

    public void notifyItemChanged(int index, int animator) {
        // The int is boxed and passed as the adapter's change payload; an int argument selects
        // this overload rather than the abstract Object one.
        mAdapter.notifyItemChanged(index, animator);
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestAdditionalItems(int firstPosition, long expectCount) {
        AutoRefreshUtil.notifyAutoRefresh(this, firstPosition, expectCount);
    }

    @Override
    public void autoRefresh(boolean needScrollToTop) {
        // A refresh already in progress makes the call a no-op.
        if (isRefreshing()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "autoRefresh when is refreshing");
            }
            return;
        }

        if (needScrollToTop) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "autoRefresh");
            }
            mListView.smoothScrollBy(0, 0);
            // Jumps to the top without animation; the refresh feature is triggered only if one
            // exists, otherwise only the scroll happens.
            mListView.scrollToPosition(0);
            if (getRefreshFeature() != null) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "realAutoRefresh");
                }
                getRefreshFeature().autoRefresh();
            }
        } else {
            // Without scrolling, the refresh starts directly and replaces every item.
            startRefresh(RefreshMode.REPLACE_ALL);
        }
    }

    @Override
    public void removeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem) {
        mAdapter.removeAndNotify(lineItem);
    }

    @Override
    public void insert(LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem, int index) {
        mAdapter.insert(lineItem, index);
    }

    @Override
    public void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem, int index) {
        mAdapter.insertAndNotify(lineItem, index);
    }

    @Override
    public void flushToData(@Nullable List lineItems, RefreshMode refreshMode) {
        // Only REPLACE_ALL replaces; ADD_TO_HEADER and ADD_TO_TAIL both go through addAndNotify.
        if (refreshMode == RefreshMode.REPLACE_ALL) {
            KLog.info("BaseRecommendRefreshTrace", "BaseRecyclerViewFragmentV4 flushToData replaceAndNotify: ");
            mAdapter.replaceAndNotify(lineItems);
        } else {
            KLog.info("BaseRecommendRefreshTrace", "BaseRecyclerViewFragmentV4 flushToData addAndNotify: ");
            mAdapter.addAndNotify(lineItems);
        }
    }

    public int getLastVisiblePosition() {
        if (mListView == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getLastVisiblePosition RecyclerView is null");
            }
            // Returns 0 both here and for a non-linear layout manager, the same value as the first
            // item's position.
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
        // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item is laid
        // out.
        return layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() : 0;
    }

    public int getFirstVisiblePosition() {
        if (mListView == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "getFirstVisiblePosition RecyclerView is null");
            }
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() : 0;
    }

    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource() {
        return mAdapter.getDataSource();
    }

    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSourceCopy() {
        return mAdapter.getDataSourceCopy();
    }

    @Override
    public abstract void changeItemAt(int index);

    @Override
    public void removeChangeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem) {
    }

    public void smoothScrollToPosition(int position) {
        RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
        if (layoutManager == null) {
            // With no layout manager attached, the call returns without scrolling.
            return;
        }
        if (mSmoothScroller == null) {
            mSmoothScroller = new RcvSmoothScroller(getActivity());
        }
        // The target must be set before each startSmoothScroll because the same scroller instance
        // is reused.
        mSmoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(mSmoothScroller);
    }
}
