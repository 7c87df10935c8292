/*
 * Shows a list of LineItem rows in a RecyclerView and switches between a loading panel, the list
 * and an empty or error panel, driven by the presenter through the BaseRecycView methods.
 * onViewCreated calls createPresenter and then initView, and subclasses must set mPresenter,
 * mAdapter, mWrapperAdapter and the ArkView fields there, because most lifecycle and visibility
 * callbacks forward to mPresenter. Paging uses setupLoadMore: a scroll listener asks the presenter
 * for the next page only while mIncreasable is set, and setIncreasable adds or removes the footer
 * on mWrapperAdapter. The empty or error panel appears only while the adapter holds no items, so a
 * failed reload leaves rows already shown in place.
 */
package com.duowan.kiwi.listline;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.ui.widget.EndlessRecyclerOnScrollListener;
import com.duowan.kiwi.inputbar.impl.punchline.HeaderAndFooterRecyclerViewAdapter;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseListPresenter2;
import app.core.ItemClickCallback;
import app.core.ListUtils;

public abstract class BaseRecycFragment extends BaseFragment implements BaseRecycView {

    /**
     * Default suffix returned by getSpecialKey, which getKey appends to the class name.
     */
    public static final String KEY_DATA = "data_rec";
    public static final String KEY_UID = "key_uid";
    public ArkView<View> mLoading;
    public ArkView<RecyclerView> mPullRecyclerView;

    /**
     * Inflated by setupLoadMore; it must run before setIncreasable(true) so that a footer exists
     * to attach.
     */
    public View mFooterView;
    /**
     * While true, reaching the list end calls mPresenter.loadFootMore; it changes only through
     * setIncreasable.
     */
    public boolean mIncreasable;
    public ArkView<NestedScrollView> mNestedScrollView;
    public ArkView<TextView> mNoNetwork;

    /**
     * Wrapping adapter that owns the header and footer views; setIncreasable adds and removes the
     * footer on it.
     */
    public HeaderAndFooterRecyclerViewAdapter mWrapperAdapter;

    /**
     * Subclasses may register this through setOnScrollListener; the code here only stores it.
     */
    public interface OnScrollListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    public OnScrollListener mOnScrollListener;

    public BaseDiscoveryAdapter mAdapter;

    public BaseListPresenter2 mPresenter;

    public abstract void initView();

    public abstract void createPresenter();

    /**
     * -1 clears the icon; any other id loads that drawable and places it above the text of
     * mNoNetwork.
     */
    private void setEmptyIcon(int resId) {
        Drawable drawable = null;
        if (-1 != resId) {
            drawable = getResourceSafely().getDrawable(resId);
        }
        mNoNetwork.get().setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * NO_NETWORK and LOAD_FAILED share the no-network icon; NO_CONTENT and any other type get the
     * no-data icon.
     */
    private void setEmptyType(PullAbsListFragment.EmptyType pType) {
        switch (pType) {
            case NO_NETWORK:
                setEmptyIcon(R.drawable.no_net_icon);
                break;
            case NO_CONTENT:
                setEmptyIcon(R.drawable.no_data_icon);
                break;
            case LOAD_FAILED:
                setEmptyIcon(R.drawable.no_net_icon);
                break;
            default:
                setEmptyIcon(R.drawable.no_data_icon);
                break;
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    /**
     * Adds an empty header whose height is the tab height, so the first real row starts that far
     * down.
     */
    public void addHeaderViewInList(HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getTabHeight());
        View subscribeHeaderView = new View(getActivity());
        subscribeHeaderView.setLayoutParams(layoutParams);
        headerAndFooterRecyclerViewAdapter.addHeaderView(subscribeHeaderView);
    }

    /**
     * With demand true the page is added after the current rows and the panels are left as they
     * are; with demand false the list is replaced and the view shows either the list or the empty
     * panel.
     */
    @Override
    public void append(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, boolean demand) {
        if (demand) {
            final int preCount = getCount();
            mAdapter.updateDataAndFilter(data, demand);
            mAdapter.notifyDataSetChanged();
        } else {
            // An empty replacement clears the adapter first, so the count is 0 and showDataEmpty
            // does show its panel.
            if (FP.empty(data)) {
                if (ArkValue.debuggable()) {
                    KLog.debug("append data data is null-");
                }
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
                showDataEmpty();
            } else {
                mAdapter.updateData(data, demand);
                mAdapter.notifyDataSetChanged();
                showContentView();
            }
        }
    }

    /**
     * The count is read before the add, so the notified range starts at the old end: 10 rows plus
     * 5 new gives notifyItemRangeInserted(10, 5).
     */
    public void appendAndNotifyItemRangedInsert(final List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        final int preCount = getCount();
        mAdapter.updateDataAndFilter(data, true);
        mAdapter.notifyItemRangeInserted(preCount, data.size());
    }

    /**
     * mAdapter is checked for null here, and notifyDataSetChanged is only called when it is set.
     */
    public void clear() {
        if (null != mAdapter) {
            mAdapter.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Null when there is no adapter; the cast needs the adapter's list to be an ArrayList.
     */
    public ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getAdapterData() {
        if (null == mAdapter) {
            return null;
        }
        return (ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>>) mAdapter.getLineItemList();
    }

    @Override
    public int getCount() {
        if (null == mAdapter) {
            return 0;
        } else {
            return mAdapter.getItemCount();
        }
    }

    public boolean getIncreasable() {
        return mIncreasable;
    }

    /**
     * For example a subclass named FooFragment that keeps the default suffix gets
     * "FooFragmentdata_rec".
     */
    public String getKey() {
        return getClass().getSimpleName() + getSpecialKey();
    }

    public Activity getRealActivity() {
        return getActivity();
    }

    /**
     * Null when the view holder field has not been set.
     */
    public RecyclerView getRecylerView() {
        if (mPullRecyclerView == null) {
            return null;
        }
        return mPullRecyclerView.get();
    }

    public int getTabHeight() {
        return getResourceSafely().getDimensionPixelOffset(R.dimen.sc_homepage_tab_height);
    }

    /**
     * The second argument to notifyItemRangeInserted is the number of items actually added; the
     * adapter skips items it already holds.
     */
    public void insert(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> insertItems, int position) {
        // Example: 8 rows, inserting 3 of which 1 is already present, leaves 10 rows and notifies
        // 2 rows from position.
        showContentView();
        final int preCount = mAdapter.getItemCount();
        mAdapter.insert(insertItems, position);
        mAdapter.notifyItemRangeInserted(position, mAdapter.getItemCount() - preCount);
    }

    /**
     * Empty input calls showDataEmpty, which changes the panels only when the list is also empty.
     */
    public void insertHead(final List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        if (FP.empty(data)) {
            showDataEmpty();
            return;
        }
        mAdapter.insertHeadDataAndFilter(data);
        mAdapter.notifyDataSetChanged();
        showContentView();
    }

    /**
     * A vertical scroll offset of 0 means the list is at its top; false when there is no view.
     */
    public boolean isCurrentRecyclerViewScrollTop() {
        if (mPullRecyclerView == null || mPullRecyclerView.get() == null) {
            return false;
        }

        return mPullRecyclerView.get().computeVerticalScrollOffset() == 0;
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public void notifyItemChanged(int index) {
        mAdapter.notifyItemChanged(index);
    }

    public void notifyItemRangeChanged(int start, int count) {
        mAdapter.notifyItemRangeChanged(start, count);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        mPresenter.onInVisibleToUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStart();
    }

    /**
     * The presenter is created before initView so that the view setup can already use mPresenter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createPresenter();
        initView();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        mPresenter.onVisibleToUser();
    }

    /**
     * Removes the row from the adapter's list through getAdapterData, then notifies that position;
     * the instanceof check is needed because mAdapter is typed by its interface.
     */
    public void removeItemAndNotify(LineItem lineItem) {

        if (FP.empty(getAdapterData())) {
            return;
        }
        if (mAdapter instanceof RecyclerView.Adapter) {

            int position = ListUtils.indexOf(getAdapterData(), lineItem);
            ListUtils.remove(getAdapterData(), position);
            ((RecyclerView.Adapter) mAdapter).notifyItemRemoved(position);
        }
    }

    public void scrollCurrentRecyclerViewTop() {
        if (mPullRecyclerView == null) {
            return;
        }
        mPullRecyclerView.get().scrollToPosition(0);
    }

    /**
     * Setting the same value again is a no-op; the footer count checks keep the footer from being
     * added twice or removed when it is absent.
     */
    @Override
    public void setIncreasable(boolean increasable) {
        if (mIncreasable == increasable) {
            return;
        }

        mIncreasable = increasable;

        if (mIncreasable) {
            if (mWrapperAdapter.getFooterViewsCount() <= 0) {
                mWrapperAdapter.addFooterView(mFooterView);
            }
        } else {
            if (mWrapperAdapter.getFooterViewsCount() > 0) {
                mWrapperAdapter.removeFooterView(mFooterView);
            }
        }
    }

    /**
     * The footer is inflated against the RecyclerView for its layout params but not attached;
     * setIncreasable attaches it.
     */
    public void setupLoadMore() {
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_view_loadmore_footer, mPullRecyclerView.get(), false);
        mPullRecyclerView.get().addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                super.onLoadNextPage(view);
                // The listener fires on every reach of the end, so this flag is what stops
                // requests once the presenter reports no more pages.
                if (mIncreasable) {
                    mPresenter.loadFootMore();
                }
            }
        });
    }

    /**
     * Only the list stays visible; loading, no-network text and the scroll container are hidden.
     */
    public void showContentView() {
        mLoading.get().setVisibility(View.GONE);
        mPullRecyclerView.get().setVisibility(View.VISIBLE);
        mNoNetwork.get().setVisibility(View.GONE);
        mNestedScrollView.get().setVisibility(View.GONE);
    }

    /**
     * Sets text and icon first so that they are in place when showErrorOrEmptyView reveals the
     * panel.
     */
    @Override
    public void showDataEmpty() {
        mNoNetwork.get().setText(R.string.common_list_empty_no_more_content);
        setEmptyType(PullAbsListFragment.EmptyType.NO_CONTENT);
        showErrorOrEmptyView();
    }

    @Override
    public void showLoadError() {
        mNoNetwork.get().setText(R.string.common_list_empty_on_load_failed);
        setEmptyType(PullAbsListFragment.EmptyType.LOAD_FAILED);
        showErrorOrEmptyView();
    }

    /**
     * Returns early when rows exist, so a refresh keeps the list on screen instead of a spinner.
     */
    public void showLoadingView() {
        if (getCount() > 0) {
            return;
        }

        mLoading.get().setVisibility(View.VISIBLE);
        mPullRecyclerView.get().setVisibility(View.GONE);
        mNoNetwork.get().setVisibility(View.GONE);
        mNestedScrollView.get().setVisibility(View.VISIBLE);
    }

    /**
     * Same panels as showLoadingView, but without the row-count check.
     */
    public void showLoadingViewDirectly() {
        mLoading.get().setVisibility(View.VISIBLE);
        mPullRecyclerView.get().setVisibility(View.GONE);
        mNoNetwork.get().setVisibility(View.GONE);
        mNestedScrollView.get().setVisibility(View.VISIBLE);
    }

    /**
     * The toast shows whatever the row count; the panel shows only when the list is empty.
     */
    @Override
    public void showNetError() {
        ToastUtil.showToastResId(R.string.no_network);
        mNoNetwork.get().setText(R.string.no_network);
        setEmptyType(PullAbsListFragment.EmptyType.NO_NETWORK);
        showErrorOrEmptyView();
    }

    /**
     * The toast is shown only while the fragment is visible; showDataEmpty runs in every case.
     */
    public void showNoMoreDataTips(int resId) {
        if (isVisibleToUser()) {
            ToastUtil.showToastResId(resId);
        }
        showDataEmpty();
    }

    /**
     * Hides the loading view and the list and shows the no-network text inside the scroll
     * container.
     */
    private void showErrorOrEmptyView() {
        if (getCount() > 0) { //if we got some data, keep the list; if no data now, show error view
            return;
        }
        mLoading.get().setVisibility(View.GONE);
        mPullRecyclerView.get().setVisibility(View.GONE);
        mNoNetwork.get().setVisibility(View.VISIBLE);
        mNestedScrollView.get().setVisibility(View.VISIBLE);
    }

    /**
     * True only for a non-empty list in which every element is a LineItem whose fake object is
     * null.
     */
    private boolean validateData(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        if (FP.empty(data)) {
            return false;
        }
        for (Object item : data) {
            if (!(item instanceof LineItem)) {
                return false;
            } else {
                if (((LineItem) item).getFakeObject() != null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Runs on the main thread as an event subscriber; a hidden fragment does not refresh.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        if (event.newValue) { //network is back and the list is empty, so refresh it
            if (getCount() == 0) {
                if (isVisibleToUser()) {
                    mPresenter.refresh();
                }
            }
        }
    }

    /**
     * Empty hook; subclasses override it to record debug values.
     */
    public void updateDebugInfo(String key, String value) {
    }

    /**
     * Subclasses override this to make getKey differ between instances of the same class.
     */
    public String getSpecialKey() {
        return KEY_DATA;
    }
}
