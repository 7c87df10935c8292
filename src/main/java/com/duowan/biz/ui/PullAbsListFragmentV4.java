/*
 * Base fragment for pull-to-refresh list or grid screens: it keeps an ArkAdapter of T items, binds
 * it to the AbsListView inside the pull view, and manages an empty-state text view with a top
 * icon. onCreate builds the adapter and onViewCreated calls initView, which binds it and installs
 * the click, last-item and scroll listeners. Results come back through endRefresh, which ends the
 * refresh state, then replaces the contents or appends a page with duplicate filtering, then
 * resets the pull mode to PULL_FROM_START. When saved state exists, list data may be restored
 * asynchronously under getKey before falling back to a posted refresh. Most adapter helpers use
 * mAdapter without a null check, so they need onCreate to have run.
 */
package com.duowan.biz.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.persistent.Bundle.KBundle;
import com.duowan.persistent.ViewDataPersistentManager;
import com.duowan.system.AppConstant;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dallevex.mtp.utils.FP;
import com.duowan.biz.ui.PullFragment.RefreshType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * 正确使用：
 * 1> {@link #newAdapter()} 如果重写返回一个非null，可以使用{@link #getAdapter()}返回Adapter
 *
 * 2> 如果请求成功，请调用{@link #replaceAll(java.util.List)}，或者
 * {@link #endRefresh(java.util.List, PullFragment.RefreshType)}
 */
public abstract class PullAbsListFragmentV4<T, V extends AbsListView> extends PullFragmentV4<PullToRefreshAdapterViewBase<V>> implements AdapterView.OnItemClickListener {

    /**
     * Suffix that getKey appends to the class simple name to build the persistence key; a class
     * with simple name A gets "Adata_new".
     */
    public static final String KEY_DATA = "data_new";
    /**
     * Suffix that getOldKey appends to the class simple name.
     */
    public static final String KEY_OLD_DATA = "data";

    /**
     * Layout ids handed to the fallback ArkAdapter that onCreate builds when newAdapter returns
     * null.
     */
    public abstract int[] getItemLayoutIds();

    /**
     * Empty-state kinds; setEmptyType maps each one to an icon, and NO_NETWORK and LOAD_FAILED
     * share the same drawable.
     */
    public enum EmptyType {
        NO_CONTENT,
        NO_NETWORK,
        LOAD_FAILED,
        ENCOURAGE
    }

    /**
     * Icon kind that initView applies when it first attaches the empty view.
     */
    public EmptyType mDefaultEmptyType = EmptyType.NO_CONTENT;

    /**
     * The empty_tv text view inside the empty view. It stays null until onEmptyViewCreated or
     * setEmptyView runs, so until then the text setters only store their value and the colour and
     * icon setters do nothing.
     */
    public TextView mEmpty;
    public ArkAdapter<T,ViewHolder> mAdapter;
    /**
     * Bound to the thread that constructs the fragment; refreshOnViewCreatedIfNecessary posts the
     * first refresh to the front of its queue.
     */
    public Handler mHandler = new Handler();
    /**
     * Gate for both load-more paths in initView: the last-item-visible trigger and the
     * scroll-threshold trigger.
     */
    public boolean mIncreasable = false;

    /**
     * Starts as the loading string, so the empty view reads as loading until a caller sets another
     * text.
     */
    public String mEmptyText = BaseApp.gContext.getString(R.string.loading);
    /**
     * Holds a listener that arrived before the empty text view existed; onEmptyViewCreated applies
     * it later.
     */
    public View.OnClickListener mEmptyOnClick;

    /**
     * Number of rows from the end at which a downward scroll triggers load-more; zero or less
     * turns the scroll trigger off in canAutoLoadMore.
     */
    public int mCountToLastItemForAutoLoadMore = 0;
    public int mCurrentVisibleItem = -1;
    /**
     * firstVisibleItem + visibleItemCount from the previous evaluation, which
     * isAtNeedLoadMorePosition uses to tell downward scrolling from upward scrolling.
     */
    public int mLastVisibleIndex;
    public int mVisibleItemCount = -1;
    public int mFirstVisibleItem = -1;

    /**
     * Last state reported by the list's OnScrollListener; 0 is SCROLL_STATE_IDLE.
     */
    public int scrollState = 0;//初始化为稳定

    public abstract int getNumColumns();

    /**
     * Receives the item at the clicked position, read from the AdapterView's own adapter.
     */
    public abstract void onItemClick(@Nullable T item);

    public View onCreateEmptyView() {
        return ViewInflater.inflate(getActivity(), R.layout.common_empty_pulto_fresh_list_view_layout);
    }

    public boolean needEmptyView() {
        return true;
    }

    /**
     * Called by initView before setEmptyView attaches the view, so the stored text and any pending
     * click listener reach the text view first.
     */
    public void onEmptyViewCreated(View emptyView) {
        mEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        if (null != mEmpty) {
            mEmpty.setText(this.mEmptyText);

            if(mEmptyOnClick != null){
                mEmpty.setOnClickListener(mEmptyOnClick);
            }
        }
    }

    /**
     * AbsListView shows this view whenever its adapter is empty; mEmpty is captured again only
     * when needEmptyView is true.
     */
    public void setEmptyView(View emptyView) {
        if (needEmptyView()) {
            mEmpty = (TextView) emptyView.findViewById(R.id.empty_tv);
        }
        mPullView.get().getRefreshableView().setEmptyView(emptyView);
    }

    /**
     * A null adapter counts as empty because getCount returns 0 in that case.
     */
    public boolean isEmpty() {
        return getCount() == 0;
    }

    /**
     * 在onCreate时调用，如果重写返回一个非null的ArkAdapter，会作为列表的Adapter，可以使用{@link #getAdapter()}返回Adapter
     */
    public ArkAdapter newAdapter() {
        // A null result makes onCreate build an anonymous ArkAdapter that forwards binding, view
        // holder and view type calls to this fragment's hooks.
        return null;
    }

    /**
     * The fallback adapter's bindView calls this for each row.
     */
    @Deprecated
    public void bindViewInfo(View view, T item, int position) {
    }

    /**
     * Forwarded as useNewFeature of the fallback adapter built in onCreate.
     */
    public boolean adapterUseViewHolder() {
        return false;
    }

    public void onBindViewHolder(ViewHolder holder,final T item,final int position){

    }

    public ViewHolder onCreateViewHolder(View convertView,int type){
        return null;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    //触底加载更多
    public void onTriggerLoadMoreByPullFromEnd() {
    }

    //滚动时触发加载更多
    public void onTriggerLoadMoreByScroll() {
    }

    /**
     * loadMore calls this when a page arrives null or empty.
     */
    public void onNoLoadMoreRefresh(){
    }

    public String getEmptyText() {
        return this.mEmptyText;
    }

    /**
     * Resolves the string at once; if the text view is not captured yet, initView applies the
     * stored text later.
     */
    public void setEmptyTextResId(int resId) {
        this.mEmptyText = BaseApp.gContext.getString(resId);
        if (mEmpty != null)
            mEmpty.setText(this.mEmptyText);
    }

    public void setEmptyTextColor(int color) {
        if (mEmpty != null)
            mEmpty.setTextColor(color);
    }

    public View getEmptyTextView() {
        return mEmpty;
    }

    public View getEmptyView() {
        return mPullView.get().getRefreshableView().getEmptyView();
    }

    /**
     * Sets the text first, then the icon, so both reflect the same state.
     */
    public void setEmptyTextResIdWithType(int resId, EmptyType emptyType) {
        setEmptyTextResId(resId);
        setEmptyType(emptyType);
    }

    public void setEmptyTextWithType(String text, EmptyType emptyType) {
        this.mEmptyText = text;
        if (mEmpty != null)
            mEmpty.setText(this.mEmptyText);
        setEmptyType(emptyType);
    }

    /**
     * Icon changes take effect only if mEmpty exists and AppConstant.getPitaya() is false, as
     * checked in setEmptyIcon.
     */
    public void setEmptyType(EmptyType emptyType) {
        switch (emptyType) {
            case NO_CONTENT:
                setEmptyIcon(R.drawable.no_data_empty_ic);
                break;
            case NO_NETWORK:
                setEmptyIcon(R.drawable.no_net_empty_ic);
                break;
            case LOAD_FAILED:
                setEmptyIcon(R.drawable.no_net_empty_ic);
                break;
            case ENCOURAGE:
                setEmptyIcon(R.drawable.no_content_empty_ic);
                break;
            default:
                setEmptyIcon(R.drawable.no_data_empty_ic);
                break;
        }
    }

    public void setEmptyIcon(int resId) {
        if (mEmpty == null)
            return;
        if(AppConstant.getPitaya()) {
            return;
        }
        Drawable drawable = null;
        // -1 means no icon, so the top drawable is cleared.
        if (-1 != resId) {
            drawable = getResourceSafely().getDrawable(resId);
        }
        // The drawable sits above the text and is sized to its intrinsic bounds.
        mEmpty.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    /**
     * Subclasses can change only the suffix, through getSpecialKey; the class simple name keeps
     * keys of different fragments apart.
     */
    public String getKey() {
        return getClass().getSimpleName() + getSpecialKey();
    }

    public String getSpecialKey() {
        return KEY_DATA;
    }

    public String getOldKey() {
        return getClass().getSimpleName() + getSpecialOldKey();
    }

    public String getSpecialOldKey() {
        return KEY_OLD_DATA;
    }

    @Override
    public boolean needRefreshOnVisibleToUser() {
        // An empty list also refreshes on becoming visible, even when the parent logic would not.
        boolean needRefresh = super.needRefreshOnVisibleToUser();
        return isEmpty() || needRefresh;
    }

    @Override
    public boolean needRefreshWhenNetworkAvailable() {
        // Only an empty list refreshes when the network comes back.
        return isEmpty();
    }

    public boolean needShowLoadingWhenRefreshOnResume() {
        return true;
    }

    public void setIncreasable(boolean increasable) {
        if (mIncreasable == increasable)
            return;
        this.mIncreasable = increasable;
    }

    public boolean getIncreasable() {
        return this.mIncreasable;
    }

    public void setCountToLastItemForAutoLoadMore(int countToLastItemForAutoLoadMore) {
        this.mCountToLastItemForAutoLoadMore = countToLastItemForAutoLoadMore;
    }

    public ArkAdapter<T,ViewHolder> getAdapter() {
        return mAdapter;
    }

    /**
     * Uses mAdapter with no null check; position must lie in 0 to getCount()-1.
     */
    public T getItem(int position) {
        return mAdapter.getItem(position);
    }

    public int getCount() {
        if (mAdapter == null) {
            return 0;
        } else {
            return mAdapter.getCount();
        }
    }

    public void removeItem(T item) {
        mAdapter.remove(item);
    }

    public void addItem(T item) {
        mAdapter.add(item);
    }

    public void insert(T item, int index) {
        // Unlike addItem and removeItem, this method calls notifyDataSetChanged itself after
        // inserting.
        mAdapter.insert(item, index);
        notifyDataSetChanged();
    }

    public void sort(Comparator<? super T> comparator) {
        mAdapter.sort(comparator);
    }

    public void filter(CharSequence constraint) {
        // Filtering goes through the adapter's Filter.
        mAdapter.getFilter().filter(constraint);
    }

    public void addAll(Collection<? extends T> collection) {
        mAdapter.addAll(collection);
    }

    public int getPosition(T item) {
        return mAdapter.getPosition(item);
    }

    /**
     * Replaces the adapter contents and shows the pull view. It returns with no effect if called
     * before onCreate sets mAdapter or while mPullView is null, and it logs only in debuggable
     * builds.
     */
    public void replaceAll(List<? extends T> t) {
        if (ArkValue.debuggable()) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 replaceAll ");
        }
        if (mAdapter == null || mPullView == null) {
            if (ArkValue.debuggable()) {
                KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 replaceAll, mAdapter=" + mAdapter + ",mPullView=" + mPullView);
            }
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 replaceAll replace, " + mPullView.getVisibility());
        }

        mAdapter.replace(t);

        if (ArkValue.debuggable()) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 replaceAll showPullView " + mPullView.getVisibility());
        }
        showPullView();

        //确保可见
        mPullView.get().getRefreshableView().setVisibility(View.VISIBLE);
    }

    /**
     * Shorthand for a full replace through RefreshType.ReplaceAll.
     */
    public void endRefresh(List<? extends T> t) {
        if (ArkValue.debuggable()) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 endRefresh(data)");
        }
        endRefresh(t, RefreshType.ReplaceAll);
    }

    /**
     * The refresh state ends before any data is applied. A type other than ReplaceAll or LoadMore
     * only ends the refresh and resets the mode.
     */
    public void endRefresh(List<? extends T> t, RefreshType refreshType) {
        if (ArkValue.debuggable()) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 endRefresh, refreshType=" + refreshType);
        }

        endRefresh(refreshType);
        switch (refreshType) {
            case ReplaceAll:
                if (ArkValue.debuggable()) {
                    KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 endRefresh case ReplaceAll, , refreshType=" + refreshType);
                }
                replaceAll(t);
                break;
            case LoadMore:
                if (ArkValue.debuggable()) {
                    KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 endRefresh case LoadMore, , refreshType=" + refreshType);
                }
                loadMore(t);
                break;
        }

        // Undoes the PULL_FROM_END mode that the load-more triggers set, so the next pull gesture
        // starts a refresh from the top.
        setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
        return;
    }

    public void scrollStart() {
        mPullView.get().getRefreshableView().smoothScrollToPosition(0);
    }

    public void scrollEnd() {
        AbsListView listView = mPullView.get().getRefreshableView();
        // Passing the item count scrolls smoothly toward the last row.
        listView.smoothScrollToPosition(listView.getCount());
    }

    public void backToTop() {
        // Posted so it runs after pending layout. The zero-distance smoothScrollBy stops any
        // fling, so setSelection(0) lands on the first row without being scrolled away.
        mPullView.get().getRefreshableView().post(new Runnable() {
            @Override
            public void run() {
                mPullView.get().getRefreshableView().requestFocusFromTouch();
                mPullView.get().getRefreshableView().smoothScrollBy(0, 0);
                mPullView.get().getRefreshableView().setSelection(0);
            }
        });
    }

    public void loadMore(List<? extends T> t) {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 endRefresh loadMore(), " + mPullView.getVisibility());
        }
        // A null or empty page means no more data: nothing is appended and the subclass hook runs
        // instead.
        if (FP.empty(t)) {
            //无更多数据
            onNoLoadMoreRefresh();
        } else {
            if (mNeedFilterDataOnLoadMore()) {
                // Notify-on-change is switched off so the item-by-item adds in addIfNoExist do not
                // each trigger a redraw; the single notifyDataSetChanged below redraws once.
                mAdapter.setNotifyOnChange(false);
                addIfNoExist(t);
            } else {
                mAdapter.addAll(t);
            }
            notifyDataSetChanged();
        }
    }

    public boolean mNeedFilterDataOnLoadMore() {
        return true;
    }

    /**
     * Null on either side counts as different, so null items are never filtered out and are always
     * appended.
     */
    public boolean compareWithNewData(T dataToLoadMore, T dataInList) {
        if (dataToLoadMore == null || dataInList == null)
            return false;
        return dataToLoadMore.equals(dataInList);
    }

    /**
     * Each incoming item is compared with every current row, and getCount is read again for each
     * item, so the cost grows with incoming times existing rows. Example: list [a, b] and incoming
     * [b, c]: b matches row 1 and is skipped, c matches nothing and is added.
     */
    public void addIfNoExist(List<? extends T> dataToLoad) {
        for (T item : dataToLoad) {
            boolean exist = false;
            int listSize = getCount();
            for (int i = 0; i < listSize; i++) {
                T data = getItem(i);
                if (compareWithNewData(item, data)) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                mAdapter.add(item);
            }
        }
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = newAdapter();
        // Any adapter returned by newAdapter is kept; only a null result falls through to the
        // anonymous adapter below.
        if (mAdapter == null || !(mAdapter instanceof ArkAdapter)) {
            mAdapter = new ArkAdapter<T,ViewHolder>(getActivity(), getItemLayoutIds()) {
                @Override
                public void bindView(View v, T convertData, int position) {
                    PullAbsListFragmentV4.this.bindViewInfo(v, convertData, position);
                }

                @Override
                public void onBindViewHolder(ViewHolder viewHolder, T data, int position) {
                    PullAbsListFragmentV4.this.onBindViewHolder(viewHolder,data,position);
                }

                @Override
                public ViewHolder onCreateViewHolder(View convertView, int type) {
                    return PullAbsListFragmentV4.this.onCreateViewHolder(convertView, type);
                }

                @Override
                public boolean useNewFeature() {
                    return PullAbsListFragmentV4.this.adapterUseViewHolder();
                }

                @Override
                public int getItemViewType(int position) {
                    return PullAbsListFragmentV4.this.getItemViewType(position);
                }
            };
        }
    }

    /**
     * Returns early when the pull view holder yields null; in that case the list stays unbound and
     * no listeners or empty view are installed.
     */
    public void initView() {
        tryInitialView();
        PullToRefreshAdapterViewBase<V> viewBase = mPullView.get();
        if(viewBase == null){
            return;
        }
        AbsListView listView = viewBase.getRefreshableView();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(PullAbsListFragmentV4.this);
        viewBase.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Last-row trigger: with mIncreasable set and the subclass allowing it, it
                // switches to PULL_FROM_END and starts refreshing, and endRefresh later restores
                // PULL_FROM_START.
                if (mIncreasable) {
                	if(needLoadMoreOnLastItemVisible()){
	                    setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_END);
	                    mPullView.get().setRefreshing();
                	}
                }
            }
        });
        
        viewBase.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                PullAbsListFragmentV4.this.scrollState = scrollState;
                PullAbsListFragmentV4.this.onScrollStateChanged(scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scroll trigger: it switches to PULL_FROM_END, calls the subclass hook, then
                // marks refreshing with false, which in the PullToRefresh library means no scroll
                // to the header. Because isRefreshing is then true, canAutoLoadMore rejects
                // further triggers until the refresh ends.
                if (canAutoLoadMore(firstVisibleItem, visibleItemCount, totalItemCount)) {
                    setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    onTriggerLoadMoreByScroll();//定义预留接口
                    PullAbsListFragmentV4.this.mPullView.get().setRefreshing(false);
                }

                // Fires on every scroll callback while the last row is fully counted as visible
                // and mIncreasable is set, so it can run many times in a row.
                if (totalItemCount == (firstVisibleItem + visibleItemCount) && getIncreasable()) {
                    onTriggerLoadMoreByPullFromEnd();
                }
                // mCurrentVisibleItem and mFirstVisibleItem both receive the first visible index.
                mCurrentVisibleItem = firstVisibleItem;
                mVisibleItemCount = visibleItemCount;
                mFirstVisibleItem  = firstVisibleItem;
                PullAbsListFragmentV4.this.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);//将实时的监听接口抛出
            }
        });
        // The empty view is created, then its text view is captured and the click listener
        // applied, then it is attached, and finally it is reset to the current text with the
        // mDefaultEmptyType icon.
        if (needEmptyView()) {
            View empty = onCreateEmptyView();
            this.onEmptyViewCreated(empty);
            setEmptyView(empty);
            setEmptyTextWithType(mEmptyText, mDefaultEmptyType);
        }
    }

    public void onScrollStateChanged(int scrollState) {
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public boolean needLoadMoreOnLastItemVisible(){
    	return true;
    }
    
    private boolean canAutoLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // isAtNeedLoadMorePosition is checked last and updates mLastVisibleIndex, so that record
        // changes only when the threshold, mIncreasable and refreshing checks all pass.
        if (mCountToLastItemForAutoLoadMore > 0 && mIncreasable && !mPullView.get().isRefreshing() && isAtNeedLoadMorePosition(firstVisibleItem, visibleItemCount, totalItemCount)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Example: threshold 3, total 20, first visible 14, visible 4, previous 16. lastIndex is 18,
     * which is more than 16, and 20 - 18 = 2 ≤ 3, so it returns true. The same position again
     * gives 18 ≤ 18 and returns false.
     */
    private boolean isAtNeedLoadMorePosition(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int lastIndex = firstVisibleItem + visibleItemCount;
        int lastIndexLast = mLastVisibleIndex;
        mLastVisibleIndex = lastIndex;
        if (lastIndex <= lastIndexLast) { // 如果是向上方滚动，则不需要加载
            return false;
        }

        int differentNumber = totalItemCount - lastIndex;
        return differentNumber <= mCountToLastItemForAutoLoadMore;
    }

    @Override
    public void realRefreshOnVisibleToUser() {
        // The loading view is used only when the subclass allows it and the pull view is visible;
        // otherwise a plain full-replace refresh runs.
        boolean show = needShowLoadingWhenRefreshOnResume() && isPullViewVisible();
        if (show) {
            refreshWithLoading();
        } else {
            refresh(RefreshType.ReplaceAll);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView runs before super.onViewCreated, so the adapter and listeners are in place
        // before the parent's handling of the new view.
        initView();
        super.onViewCreated(view, savedInstanceState);
        // Without saved state the normal refresh path runs. With saved state, either the config
        // flag is off and a refresh runs, or data is restored asynchronously under getKey.
        if(savedInstanceState != null){
            IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);

            // true is passed as the default value for this flag.
            if (!dynamicConfigModule.getBoolean("hyadr_view_data_persistent_active", true)) {
                refreshOnViewCreatedIfNecessary();
            } else {

                if (ArkValue.debuggable()) {
                    KLog.debug("TestSaveDat", "onCreateView %s,%s", getKey(), isVisibleToUser());
                }

                ViewDataPersistentManager.getInstance().restoreDataAsync(getKey(), isSelected(), new ViewDataPersistentManager.GetKBundleCallBack() {

                    @Override
                    public void onBundleLoaded(KBundle savedInstanceState) {

                        if (ArkValue.debuggable()) {
                            KLog.debug("TestSaveData", "PullAbsListFragmentV4 key:%s", getKey());
                        }

                        if (savedInstanceState != null) {
                            ArrayList newData = null;
                            try {
                                // A read failure leaves newData null, which falls through to the
                                // refresh path below; crashIfDebug receives the exception.
                                newData = savedInstanceState.getParcelableArrayList(getKey());
                            } catch (Exception exception) {
                                ArkUtils.crashIfDebug("savedInstanceState", exception);
                            }

                            if (!FP.empty(newData) && validateSavedData((ArrayList<T>) newData)) {
                                final ArrayList<T> savedData = (ArrayList<T>) newData;
                                final long startTime = System.currentTimeMillis();
                                // Posted to the front of the main queue so the restored rows are
                                // applied before other queued main-thread work, as a full replace
                                // through endRefresh.
                                BaseApp.gMainHandler.postAtFrontOfQueue(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ArkValue.debuggable()) {
                                            KLog.debug("TestSaveData", "BaseApp.gMainHandler.postAtFrontOfQueue key:%s,costs : %s", getKey(), (System.currentTimeMillis() - startTime));
                                        }
                                        endRefresh(savedData);
                                    }
                                });
                            } else {
                                refreshOnViewCreatedIfNecessary();
                            }
                        } else {
                            refreshOnViewCreatedIfNecessary();
                        }
                    }

                    @Override
                    public void statMap(HashMap<String, Long> statMap) {
                        if (ArkValue.debuggable()) {
                            KLog.debug("TestSaveData", "key:%s,costs : %s", getKey(), statMap);
                        }
                    }
                });
            }
        }else{
            refreshOnViewCreatedIfNecessary();
        }
    }

    /**
     * Hook that can reject a restored list; only non-empty lists reach it, and the default accepts
     * them.
     */
    public boolean validateSavedData(ArrayList<T> savedData) {
        return true;
    }

    /**
     * Passed as the second argument of restoreDataAsync.
     */
    public boolean isSelected() {
    	return false;
    }
    
    public boolean needRefreshOnViewCreated() {
        return true;
    }

    public void refreshOnViewCreatedIfNecessary() {
        if (needRefreshOnViewCreated()) {
            // Posted to the front of the handler's queue, so refresh runs after the current
            // callback returns but ahead of other queued messages.
            mHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is cast to T without a check; the value comes from whatever adapter the
        // AdapterView holds.
        onItemClick((T) parent.getAdapter().getItem(position));
    }

    /**
     * Before the empty text view exists, the listener is stored for onEmptyViewCreated. After that
     * it is applied directly and mEmptyOnClick is left unchanged.
     */
    public void setOnClickForEmptyView(View.OnClickListener clickListener){
        if(mEmpty == null){
            mEmptyOnClick = clickListener;
            return;
        }
        mEmpty.setOnClickListener(clickListener);
    }
}
