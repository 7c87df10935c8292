/*
 * Binds a pull-to-refresh AbsListView to an ItemListAdapter of T items, and handles refresh
 * results, load-more, an empty-state view and restoring list data saved through
 * ViewDataPersistentManager. onCreate builds the adapter. onViewCreated runs initView to attach
 * the adapter, the click, last-item and scroll listeners and the empty view. It then either
 * restores saved data or posts a refresh. Results arrive through endRefresh, which either replaces
 * the list or appends to it, then resets the pull mode. Load-more starts from the
 * last-item-visible listener or from a scroll threshold, and both paths are gated by mIncreasable.
 */
package com.duowan.kiwi.im.v4;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.R;
import com.duowan.persistent.Bundle.KBundle;
import com.duowan.persistent.ViewDataPersistentManager;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import ryxq.EventBus;
import ryxq.KeyboardUtil;
import ryxq.ItemListAdapter;
import app.core.ServiceCenter2;

public abstract class PullAbsListFragmentV4<T, V extends AbsListView> extends PullFragmentV4<PullToRefreshAdapterViewBase<V>> implements AdapterView.OnItemClickListener {


    private EmptyType mDefaultEmptyType = EmptyType.NO_CONTENT;
    /**
     * Suffix used by getOldKey through getSpecialOldKey; KEY_DATA below is the default suffix for
     * getKey.
     */
    protected static final String KEY_OLD_DATA = "data";
    protected static final String KEY_DATA = "data_new";
    /**
     * Created with the fragment, so it posts to the looper of the creating thread; it is used only
     * to queue the initial refresh.
     */
    private Handler mHandler = new Handler();
    /**
     * Gates both load-more triggers, the last-item listener and the scroll threshold. It starts
     * false, so nothing loads more until a subclass enables it.
     */
    private boolean mIncreasable = false;
    private ItemListAdapter<T, ViewHolder> mAdapter;
    /**
     * Read once at construction. It is copied into mEmpty when the empty view is created, so text
     * set earlier is not lost.
     */
    private String mEmptyText = BaseApp.gContext.getString(R.string.empty_list);
    private TextView mEmpty;
    /**
     * Holds a click listener given before the empty view exists; onEmptyViewCreated attaches it
     * later.
     */
    private View.OnClickListener mEmptyOnClick;
    /**
     * How many unseen rows may remain before a scroll triggers auto load-more; zero or less turns
     * the scroll trigger off.
     */
    private int mCountToLastItemForAutoLoadMore = 0;
    /**
     * The last computed firstVisibleItem + visibleItemCount, so that only downward progress can
     * trigger a load.
     */
    private int mLastVisibleIndex;
    /**
     * This and mFirstVisibleItem both receive firstVisibleItem from onScroll; all three stay -1
     * until the first scroll callback.
     */
    protected int mCurrentVisibleItem = -1;
    protected int mVisibleItemCount = -1;
    protected int mFirstVisibleItem = -1;
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;


    /**
     * Only chooses the icon in setEmptyType; NO_NETWORK and LOAD_FAILED map to the same drawable.
     */
    public enum EmptyType {
        NO_CONTENT,
        NO_NETWORK,
        LOAD_FAILED,
        ENCOURAGE,
    }

    /**
     * Uses mAdapter, so it needs onCreate to have run first.
     */
    public void filter(CharSequence filterString) {
        mAdapter.getFilter().filter(filterString);
    }


    public void setCountToLastItemForAutoLoadMore(int countToLastItemForAutoLoadMore) {
        mCountToLastItemForAutoLoadMore = countToLastItemForAutoLoadMore;
    }


    public String getEmptyText() {
        return mEmptyText;
    }

    /**
     * Works before or after the empty view exists: before, the listener is stored for
     * onEmptyViewCreated; after, it is attached at once.
     */
    public void setOnClickForEmptyView(View.OnClickListener onClick) {
        if (mEmpty == null) {
            mEmptyOnClick = onClick;
        } else {
            mEmpty.setOnClickListener(onClick);
        }
    }

    public int getPosition(T data) {
        return mAdapter.getPosition(data);
    }

    /**
     * Stores the text even while mEmpty is null, so an empty view created later shows it.
     */
    public void setEmptyTextResId(int resId) {
        mEmptyText = BaseApp.gContext.getString(resId);
        if (mEmpty != null) {
            mEmpty.setText(mEmptyText);
        }
    }

    /**
     * Changes only the icon, and does nothing while mEmpty is null because setEmptyIcon returns
     * early.
     */
    public void setEmptyType(EmptyType type){
        switch (type){
            case NO_CONTENT:
                setEmptyIcon(R.drawable.x_icon_list_empty);
                break;
            case NO_NETWORK:
                setEmptyIcon(R.drawable.x_loading_failed);
                break;
            case LOAD_FAILED:
                setEmptyIcon(R.drawable.x_loading_failed);
                break;
            case ENCOURAGE:
                setEmptyIcon(R.drawable.x_icon_vip_tips);
                break;
            default:
                setEmptyIcon(R.drawable.x_icon_list_empty);
        }
    }

    public void setEmptyTextResIdWithType(int resId, EmptyType type){
        setEmptyTextResId(resId);
        setEmptyType(type);
    }

    public void setEmptyTextWithType(String text, EmptyType type){
        mEmptyText = text;

        if (mEmpty != null) {
            mEmpty.setText(mEmptyText);
        }
        
        setEmptyType(type);
    }

    /**
     * An id of -1 clears the icon. Any other id is loaded through getResourceSafely and drawn
     * above the text.
     */
    public void setEmptyIcon(int resId) {
        if (null == mEmpty) {
            return;
        }
        Drawable top = null;
        if (-1 != resId) {
            top = getResourceSafely().getDrawable(resId);
        }
        mEmpty.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
    }

    public void setEmptyTextColor(int textColor) {
        if (mEmpty != null) {
            mEmpty.setTextColor(textColor);
        }
    }

    protected View getEmptyTextView() {
        return mEmpty;
    }

    public boolean getIncreasable() {
        return mIncreasable;
    }

    public void setIncreasable(boolean increasable) {
        if (mIncreasable == increasable) {
            return;
        }

        mIncreasable = increasable;
    }

    public T getItem(int position) {
        return mAdapter.getItem(position);
    }

    public void sort(Comparator<? super T> comparator) {
        mAdapter.sort(comparator);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls smoothly to the top; backToTop below instead jumps there.
     */
    public void scrollStart() {
        mPullView.getPullToRefreshView().getRefreshableView().smoothScrollToPosition(0);
    }


    public void backToTop() {
        // Posted to the list's own queue so it runs after pending layout. A zero-distance smooth
        // scroll comes before setSelection(0) jumps to the first row.
        mPullView.getPullToRefreshView().getRefreshableView().post(new Runnable() {
            @Override
            public void run() {
                mPullView.getPullToRefreshView().getRefreshableView().requestFocusFromTouch();
                mPullView.getPullToRefreshView().getRefreshableView().smoothScrollBy(0, 0);
                mPullView.getPullToRefreshView().getRefreshableView().setSelection(0);
            }
        });
    }

    public void scrollEnd() {
        V view = mPullView.getPullToRefreshView().getRefreshableView();
        // Targets the position equal to the count, one past the last index.
        view.smoothScrollToPosition(view.getCount());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The newAdapter hook wins when it returns non-null. Otherwise an anonymous adapter
        // forwards every callback to this fragment's overridable methods, so subclasses customise
        // rows by overriding getItemViewType, onCreateViewHolder, onBindViewHolder or
        // bindViewInfo. useNewFeature is answered by adapterUseViewHolder.
        ItemListAdapter adapter = newAdapter();
        if (adapter != null && adapter instanceof ItemListAdapter) {
            mAdapter = adapter;
        } else {
            mAdapter = new ItemListAdapter<T, ViewHolder>(getActivity(), getItemLayoutIds()) {

                @Override
                public int getItemViewType(int position) {
                    return PullAbsListFragmentV4.this.getItemViewType(position);
                }

                @Override
                public void onBindViewHolder(ViewHolder holder, T data, int position) {
                    PullAbsListFragmentV4.this.onBindViewHolder(holder, data, position);
                }

                @Override
                public void bindView(View view, T data, int position) {
                    PullAbsListFragmentV4.this.bindViewInfo(view, data, position);
                }

                @Override
                public ViewHolder onCreateViewHolder(View view, int itemType) {
                    return PullAbsListFragmentV4.this.onCreateViewHolder(view, itemType);
                }

                @Override
                public boolean useNewFeature() {
                    return PullAbsListFragmentV4.this.adapterUseViewHolder();
                }
            };
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Builds the list, binds the adapter and creates the empty view before the parent's
        // onViewCreated runs.
        initView();
        super.onViewCreated(view, savedInstanceState);
        // Restore is tried only when the fragment is recreated from saved state. With the
        // dynamic-config flag off (it defaults to true), it falls straight to a normal refresh.
        if (savedInstanceState != null) {
            if(!ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_view_data_persistent_active", true)){
                refreshOnViewCreatedIfNecessary();
                return;
            }

            KLog.debug("TestSaveDat", "onCreateView %s,%s", getKey(), isVisibleToUser());

            // The lookup key comes from getKey and the selection flag from isSelected, so
            // subclasses that override these keep their saved lists apart.
            ViewDataPersistentManager.getInstance().requestKBundle(getKey(), isSelected(), new ViewDataPersistentManager.GetKBundleCallBack() {
                @Override
                public void result(KBundle bundle) {
                    KLog.debug("TestSaveData", "PullAbsListFragmentV4 key:%s", getKey());

                    ArrayList<T> dataSource = null;

                    // A null bundle means nothing was saved, so a refresh is started instead. If
                    // reading the list throws, the exception is posted to EventBus and dataSource
                    // stays null, which also ends in a refresh below.
                    if(bundle != null){
                        try {
                            dataSource = bundle.getArrayList(getKey());
                        } catch (Exception e) {
                            EventBus.post("savedInstanceState", new Object[]{e});
                        }
                    }else{
                        refreshOnViewCreatedIfNecessary();
                        return;
                    }

                    // A restored list is used only if it is non-empty and validateSavedData
                    // accepts it. It is then shown through endRefresh as a ReplaceAll, posted at
                    // the front of the main queue, and no network refresh is made.
                    if (!FP.empty(dataSource) && validateSavedData(dataSource)) {

                        final long begin = System.currentTimeMillis();

                        final ArrayList<T> finalDataSource = dataSource;
                        BaseApp.gMainHandler.postAtFrontOfQueue(new Runnable() {
                            @Override
                            public void run() {
                                KLog.debug("TestSaveData", "BaseApp.gMainHandler.postAtFrontOfQueue key:%s,costs : %s", getKey(), System.currentTimeMillis() - begin);
                                endRefresh(finalDataSource);
                            }
                        });

                    } else {
                        refreshOnViewCreatedIfNecessary();
                    }
                }

                @Override
                public void statMap(HashMap<String, Long> costsMap) {
                    KLog.debug("TestSaveData", "key:%s,costs : %s", getKey(), costsMap);
                }
            });

        } else {
            refreshOnViewCreatedIfNecessary();
        }
    }

    /**
     * needRefreshOnViewCreated can veto this. The refresh is posted at the front of the queue, so
     * it runs after the current callback returns but before other pending messages.
     */
    protected void refreshOnViewCreatedIfNecessary() {
        if (needRefreshOnViewCreated()) {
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
        // Reads the item through the view's own adapter rather than mAdapter, so the position
        // matches whatever adapter the view actually holds. The cast is unchecked, and the item
        // may be null.
        T item = (T) parent.getAdapter().getItem(position);
        onItemClick(item);
    }

    protected ItemListAdapter<T, ViewHolder> getAdapter() {
        return mAdapter;
    }

    /**
     * Returns 0 before onCreate creates the adapter, so isEmpty is true at that point.
     */
    protected int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }

    /**
     * AbsListView shows this view whenever the adapter is empty. mEmpty is looked up only when
     * needEmptyView allows it.
     */
    protected void setEmptyView(View view) {
        if (needEmptyView()) {
            mEmpty = (TextView) view.findViewById(R.id.empty);
        }
        mPullView.getPullToRefreshView().getRefreshableView().setEmptyView(view);
    }

    protected View getEmptyView() {
        return mPullView.getPullToRefreshView().getRefreshableView().getEmptyView();
    }

    protected void addItem(T item) {
        mAdapter.add(item);
    }

    protected void addAll(Collection<? extends T> items) {
        mAdapter.addAll(items);
    }

    protected void removeItem(T item) {
        mAdapter.remove(item);
    }

    protected void endRefresh(List<? extends T> data) {
        KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 endRefresh(data)");
        // A bare data result is always treated as a full replacement.
        endRefresh(data, RefreshType.ReplaceAll);
    }

    protected void endRefresh(List<? extends T> data, RefreshType refreshType) {
        KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 endRefresh, refreshType=" + refreshType);
        // The parent's refresh state is ended before the data is applied. The mode is then reset
        // to PULL_FROM_START, because both load-more triggers switch it to PULL_FROM_END.
        endRefresh(refreshType);
        switch (refreshType) {
            case LoadMore:
                KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 endRefresh case LoadMore, , refreshType=" + refreshType);
                loadMore(data);
                break;

            case ReplaceAll:
                KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 endRefresh case ReplaceAll, , refreshType=" + refreshType);
                replaceAll(data);
                break;
        }
        setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    protected void loadMore(List<? extends T> data) {
        if (mPullView != null) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 endRefresh loadMore(), " + mPullView.getStateInfo());
        }
        // A null or empty page means there is nothing more. The onNoLoadMoreRefresh hook runs and
        // the adapter is left untouched.
        if (FP.empty(data)) {
            onNoLoadMoreRefresh();
        } else {
            if (mNeedFilterDataOnLoadMore()) {//暂停逐条通知，添加完成后统一通知
                // Per-item change notification is turned off during de-duplicated appends, and the
                // single notifyDataSetChanged below covers the whole batch.
                mAdapter.setNotifyOnChange(false);
                addIfNoExist(data);
            } else {
                mAdapter.addAll(data);
            }
            notifyDataSetChanged();

        }
    }

    @Override
    protected void realRefreshOnVisibleToUser() {
        // A loading indicator is shown only when the subclass allows it and the pull view is
        // visible; otherwise the list is quietly replaced.
        boolean doRefresh = needShowLoadingWhenRefreshOnResume() && isPullViewVisible();
        if (doRefresh) {
            refreshWithLoading();
        } else {
            refresh(RefreshType.ReplaceAll);
        }
    }

    protected void initView() {
        tryInitialView();
        PullToRefreshAdapterViewBase<V> pullToRefreshView = mPullView.getPullToRefreshView();
        // When the pull view is missing, initView returns before the adapter, listeners or empty
        // view are set up.
        if (null == pullToRefreshView) {
            return;
        }
        V view = pullToRefreshView.getRefreshableView();
        view.setAdapter(mAdapter);

        view.setOnItemClickListener(PullAbsListFragmentV4.this);

        pullToRefreshView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Needs both mIncreasable and needLoadMoreOnLastItemVisible. It switches to
                // PULL_FROM_END so that setRefreshing starts a load-more and not a top refresh.
                if (mIncreasable) {
                    if (needLoadMoreOnLastItemVisible()) {
                        setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        mPullView.getPullToRefreshView().setRefreshing();
                    }
                }
            }

        });

        pullToRefreshView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Keeps the latest state for getScrollState before the subclass hook sees it.
                PullAbsListFragmentV4.this.scrollState = scrollState;
                PullAbsListFragmentV4.this.onScrollStateChanged(scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Threshold-based auto load-more; see canAutoLoadMore for the rules.
                if (canAutoLoadMore(firstVisibleItem, visibleItemCount, totalItemCount)) {
                    setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    onTriggerLoadMoreByScroll();
                    mPullView.getPullToRefreshView().setRefreshing(false);
                }
                // Fires on every scroll callback that lands exactly at the bottom while
                // increasable, whatever the threshold. For example, total 20, first 15 and visible
                // 5 meets the test.
                if(totalItemCount == firstVisibleItem + visibleItemCount && getIncreasable()){
                    onTriggerLoadMoreByPullFromEnd();
                }

                mCurrentVisibleItem = firstVisibleItem;
                mVisibleItemCount = visibleItemCount;
                mFirstVisibleItem = firstVisibleItem;
                PullAbsListFragmentV4.this.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        // The order is: inflate, then onEmptyViewCreated fills text and listener, then
        // setEmptyView attaches it, then the NO_CONTENT icon is applied to the stored text.
        if (needEmptyView()) {
            View emptyView = onCreateEmptyView();
            onEmptyViewCreated(emptyView);
            setEmptyView(emptyView);
            setEmptyTextWithType(mEmptyText, EmptyType.NO_CONTENT);
        }

    }

    private boolean canAutoLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Auto-load is off when the threshold is not positive or the list is not increasable. It
        // is skipped while a refresh is running, so requests do not stack. In these cases
        // mLastVisibleIndex is not updated.
        if (mCountToLastItemForAutoLoadMore <= 0 || !mIncreasable) {
            return false;
        }
        if (mPullView.getPullToRefreshView().isRefreshing()) {
            return false;
        }
        return isAtNeedLoadMorePosition(firstVisibleItem, visibleItemCount, totalItemCount);
    }

    private boolean isAtNeedLoadMorePosition(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example with threshold 3: the previous last index is 15, and now first 10 and visible 7
        // give 17. That is an increase, and 20 total minus 17 leaves 3, which is at most 3, so the
        // method returns true. A later callback at 16 returns false because the index did not
        // grow.
        int lastVisibleIndex = firstVisibleItem + visibleItemCount;
        int preLastVisibleIndex = mLastVisibleIndex;
        mLastVisibleIndex = lastVisibleIndex;
        if (lastVisibleIndex <= preLastVisibleIndex) {//lastIndex未增加，不触发加载更多
            return false;
        }
        //剩余的未见数
        int remain = totalItemCount - lastVisibleIndex;
        return remain <= mCountToLastItemForAutoLoadMore;
    }

    protected View onCreateEmptyView() {
        // Subclasses can override this to supply their own layout. onEmptyViewCreated expects a
        // TextView with id empty but tolerates its absence.
        return KeyboardUtil.inflate(getActivity(), R.layout.empty);
    }

    protected void onEmptyViewCreated(View emptyView) {
        // Applies the stored text and any click listener saved by setOnClickForEmptyView.
        mEmpty = (TextView) emptyView.findViewById(R.id.empty);
        if (mEmpty != null) {
            mEmpty.setText(mEmptyText);
            if (mEmptyOnClick != null) {
                mEmpty.setOnClickListener(mEmptyOnClick);
            }
        }
    }

    protected void replaceAll(List<? extends T> list) {
        KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 replaceAll ");
        // If either the adapter or the pull view is null, only a debug line is logged and the data
        // is dropped. Otherwise the list is replaced, and the pull view and list are made visible.
        if (mAdapter != null && mPullView != null) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 replaceAll replace, " + mPullView.getStateInfo());
            mAdapter.replace(list);
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 replaceAll showPullView " + mPullView.getStateInfo());
            showPullView();
            mPullView.getPullToRefreshView().getRefreshableView().setVisibility(View.VISIBLE);
        } else {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragmentV4 replaceAll, mAdapter=" + mAdapter + ",mPullView=" + mPullView);
        }
    }

    protected void insert(T data, int index) {
        // Notifies straight away, unlike the batched path in loadMore.
        mAdapter.insert(data, index);
        notifyDataSetChanged();
    }

    /**
     * A null on either side never matches, so null items are always appended by addIfNoExist.
     */
    protected boolean compareWithNewData(T hasData, T newData) {
        if (hasData == null || newData == null) {
            return false;
        }
        return hasData.equals(newData);
    }


    protected void addIfNoExist(List<? extends T> dataList) {
        //由于返回过来的数据id可能已经存在，所以要去除这些记录再添加到列表中
        boolean hasData;
        // getCount is re-read for each incoming item, so items added earlier in this loop are
        // compared as well. For example, existing [A, B] with incoming [B, C, C] adds C once. The
        // cost grows with existing size times incoming size.
        for (T newData : dataList) {
            int count = getCount();
            hasData = false;
            for (int i = 0; i < count; i++) {
                if (compareWithNewData(newData, getItem(i))) {
                    hasData = true;
                    break;
                }
            }
            if (!hasData) {
                mAdapter.add(newData);
            }
        }
    }

    @Override
    protected boolean needRefreshWhenNetworkAvailable() {
        return isEmpty();//当列表没有数据时，网络变为可用，立即刷新列表
    }


    @Override
    protected boolean needRefreshOnVisibleToUser() {
        // An empty list always refreshes on becoming visible, whatever the parent decides.
        boolean needRefreshOnParent = super.needRefreshOnVisibleToUser();
        return isEmpty()
                || needRefreshOnParent;
    }

    protected int getScrollState() {
        return scrollState;
    }

    /**
     * 子类可以重写，以保证各个Fragment的数据独立。
     */
    protected String getSpecialKey(){
        return KEY_DATA;
    }

    /**
     * 子类可以重写，以保证各个Fragment的数据独立。
     */
    protected String getSpecialOldKey(){
        return KEY_OLD_DATA;
    }

    /**
     * 为了区分相同的Fragment但是不同的Tab业务
     */
    protected String getKey() {
        // The key is the runtime class's simple name plus getSpecialKey; for example, a subclass
        // NewsFragment gives NewsFragmentdata_new.
        return this.getClass().getSimpleName() + getSpecialKey();
    }


    protected String getOldKey() {
        return this.getClass().getSimpleName() + getSpecialOldKey();
    }



    /**
     * 子类实现，主要是为了实现对跳转到同个Activity的两个Fragment的区分。
     */
    protected boolean isSelected() {
        // Passed to ViewDataPersistentManager.requestKBundle together with the key when restoring.
        return false;
    }

    protected abstract int getNumColumns();

    protected abstract void onItemClick(@Nullable T item);

    protected void onNoLoadMoreRefresh() {
    }

    public boolean needShowLoadingWhenRefreshOnResume() {
        return true;
    }

    /**
     * When true, load-more pages go through addIfNoExist; when false, they are appended as is.
     */
    protected boolean mNeedFilterDataOnLoadMore() {
        return true;
    }

    protected boolean needEmptyView() {
        return true;
    }

    /**
     * Only the last-item-visible trigger checks this; the scroll-threshold trigger ignores it.
     */
    protected boolean needLoadMoreOnLastItemVisible() {
        return true;
    }

    protected boolean needRefreshOnViewCreated() {
        return true;
    }

    protected void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount){

    }

    protected void onScrollStateChanged(int scrollState){

    }

    /**
     * Called each time onScroll reports the bottom row visible while increasable, and possibly
     * many times per scroll.
     */
    protected void onTriggerLoadMoreByPullFromEnd(){

    }

    /**
     * Called just before the scroll-triggered setRefreshing, with the mode already set to
     * PULL_FROM_END.
     */
    protected void onTriggerLoadMoreByScroll(){

    }

    //region Adapter

    @Deprecated
    protected void bindViewInfo(View view, T item, int position) {
    }


    protected int getItemViewType(int position) {
        return 0;
    }

    protected abstract int[] getItemLayoutIds();


    /**
     * Its value is returned from the default adapter's useNewFeature.
     */
    protected boolean adapterUseViewHolder() {
        return false;
    }

    protected void onBindViewHolder(ViewHolder viewHolder, T data, int position) {
    }

    protected ViewHolder onCreateViewHolder(View view, int itemType) {
        return null;
    }

    /**
     * Returning non-null here replaces the default forwarding adapter built in onCreate.
     */
    protected ItemListAdapter newAdapter() {
        return null;
    }
    //endregion


    public boolean validateSavedData(ArrayList<T> savedDataEmpty) {
        // By default, any non-empty restored list is accepted.
        return true;
    }

}
