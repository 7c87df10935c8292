/*
 * Shows a list of T in a pull-to-refresh AbsListView, with a shared ArkAdapter, an empty-state
 * view and load-more on scroll. onCreate must run before initView, because it builds mAdapter from
 * newAdapter() or from an anonymous adapter that forwards binding to this fragment's hooks.
 * onViewCreated calls initView to wire the adapter, the click, last-item and scroll listeners and
 * the empty view. It then restores a persisted list or triggers a refresh. Fetched data comes back
 * through endRefresh(data, type), which replaces the adapter contents or appends to them and then
 * resets the pull mode to PULL_FROM_START.
 */
package com.duowan.biz.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import app.core.ServiceCenter2;
import app.core.ViewInflater;

public abstract class PullAbsListFragment<T, V extends AbsListView> extends PullFragment<PullToRefreshAdapterViewBase<V>>
        implements AdapterView.OnItemClickListener {

    /**
     * Suffix that getKey appends to the simple class name to form the persistence key.
     */
    public static final String KEY_DATA = "data_new";

    /**
     * Suffix that getOldKey appends to form the older persistence key.
     */
    public static final String KEY_OLD_DATA = "data";

    public enum EmptyType {
        NO_CONTENT, NO_NETWORK, LOAD_FAILED, ENCOURAGE
    }

    /**
     * Applied by initView together with mEmptyText once the empty view exists.
     */
    public EmptyType mDefaultEmptyType = EmptyType.NO_CONTENT;

    public TextView mEmpty;

    public ArkAdapter<T, ViewHolder> mAdapter;

    /**
     * Bound to the looper of the thread that constructs the fragment;
     * refreshOnViewCreatedIfNecessary posts to it.
     */
    public Handler mHandler = new Handler();

    /**
     * Gates both load-more paths: the last-item-visible listener and the scroll-distance check in
     * canAutoLoadMore.
     */
    public boolean mIncreasable = false;
    /**
     * Resolved from the application context when the instance is constructed, before any view
     * exists, so later setters and onEmptyViewCreated can apply it.
     */
    public String mEmptyText = BaseApp.gContext.getString(2131821628);
    public View.OnClickListener mEmptyOnClick;

    /**
     * Number of rows left below the viewport at which auto load-more fires; 0 turns that path off
     * entirely.
     */
    public int mCountToLastItemForAutoLoadMore = 0;
    /**
     * Last index past the viewport from the previous scroll callback, used only to detect downward
     * movement.
     */
    public int mLastVisibleIndex;

    /**
     * Both this field and mFirstVisibleItem receive firstVisibleItem; they stay at -1 until the
     * first scroll callback.
     */
    public int mCurrentVisibleItem = -1;
    public int mVisibleItemCount = -1;
    public int mFirstVisibleItem = -1;
    public int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    /**
     * 往listview 里面添加item以前，先检查是不是已经存在,存在就不在添加。
     * @param t
     */
    public void addIfNoExist(List<? extends T> t) {
        // The count is reread on each outer pass, so an element added earlier in the same call
        // also blocks later duplicates in the input. With [A, A, B] on an empty adapter, only A
        // and B are added.
        for (T items : t) {
            boolean isExit = false;
            int count = getCount();
            for (int i = 0; i < count; i++) {
                boolean isMatched = compareWithNewData(items, getItem(i));
                if (isMatched) {
                    isExit = true;
                    break;
                }
            }
            if (!isExit) {
                mAdapter.add(items);
            }
        }
    }

    public void addAll(Collection<? extends T> data) {
        mAdapter.addAll(data);
    }

    public void addItem(T item) {
        mAdapter.add(item);
    }

    public void backToTop() {
        // Posted so the jump runs after pending layout. A zero-distance smooth scroll ends any
        // running fling, so the jump to row 0 is not overridden.
        mPullView.get().getRefreshableView().post(new Runnable() {

            @Override
            public void run() {
                mPullView.get().getRefreshableView().requestFocusFromTouch();
                mPullView.get().getRefreshableView().smoothScrollBy(0, 0);
                mPullView.get().getRefreshableView().setSelection(0);
            }
        });

    }
    /**
     * Returns false whenever either side is null, so null elements never match and addIfNoExist
     * always adds them.
     */
    public boolean compareWithNewData(T o1, T o2){
        if (null != o1 && null != o2){
            return o1.equals(o2);
        }else {
            return false;
        }
    }

    public abstract int getNumColumns();

    /**
     * A result that arrives without a type is treated as a full replacement.
     */
    public void endRefresh(List<? extends T> data) {
        if (ArkValue.debuggable()) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment endRefresh(data)");
        }
        endRefresh(data, PullFragment.RefreshType.ReplaceAll);
    }

    public void filter(CharSequence constraint) {
        this.mAdapter.getFilter().filter(constraint);
    }

    public ArkAdapter<T, ViewHolder> getAdapter() {
        return mAdapter;
    }

    public int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    public String getEmptyText() {
        return mEmptyText;
    }

    public View getEmptyTextView() {
        return mEmpty;
    }

    public View getEmptyView() {
        return mPullView.get().getRefreshableView().getEmptyView();
    }

    public boolean getIncreasable() {
        return mIncreasable;
    }

    public T getItem(int index) {
        return mAdapter.getItem(index);
    }

    /**
     * The simple class name plus getSpecialKey(), for example a subclass named Foo gives
     * "Foodata_new". The same string names the restore request and the list entry inside the
     * restored bundle.
     */
    public String getKey() {
        return getClass().getSimpleName() + getSpecialKey();
    }
    public String getOldKey(){
        return getClass().getSimpleName() + getSpecialOldKey();
    }


    public int getPosition(T item) {
        return mAdapter.getPosition(item);
    }

    public int getScrollState() {
        return scrollState;
    }

    /**
     * tryInitialView is expected to populate mPullView. If it still holds nothing, no listener or
     * empty view is installed.
     */
    public void initView() {
        tryInitialView();

        final PullToRefreshAdapterViewBase<V> adapterViewBase = mPullView.get();
        if (adapterViewBase == null) {
            return;
        }

        V v = adapterViewBase.getRefreshableView();
        v.setAdapter(mAdapter);
        v.setOnItemClickListener(this);

        adapterViewBase.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Also requires the subclass hook to agree. Switching to PULL_FROM_END first makes
                // setRefreshing show the bottom indicator instead of the top one.
                if (mIncreasable && needLoadMoreOnLastItemVisible()) {
                    setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    mPullView.get().setRefreshing();
                }
            }
        });

        adapterViewBase.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Fires before the scroll fields below are updated. setRefreshing(false) shows the
                // refreshing state without the header/footer scroll animation.
                if(canAutoLoadMore(firstVisibleItem,visibleItemCount,totalItemCount)){
                    setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    onTriggerLoadMoreByScroll();
                    mPullView.get().setRefreshing(false);
                }
                // True whenever the last row is on screen, for example 20 items with first 15 and
                // 5 visible. It is also true for an empty list (0 == 0 + 0), and it repeats on
                // every scroll callback while at the end.
                if (totalItemCount == firstVisibleItem + visibleItemCount) {
                    if (getIncreasable()) {
                        onTriggerLoadMoreByPullFromEnd();
                    }
                }
                mCurrentVisibleItem = firstVisibleItem;
                mVisibleItemCount = visibleItemCount;
                mFirstVisibleItem = firstVisibleItem;

                PullAbsListFragment.this.onScroll(view, firstVisibleItem,visibleItemCount, totalItemCount);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                PullAbsListFragment.this.scrollState = scrollState;
                PullAbsListFragment.this.onScrollStateChanged(scrollState);
            }
        });
        // The empty view is created, its TextView cached in mEmpty, then registered with the
        // AdapterView so it is shown whenever the adapter has no rows.
        if (needEmptyView()) {
            View emptyView = onCreateEmptyView();
            onEmptyViewCreated(emptyView);
            setEmptyView(emptyView);
            // The default empty state is applied with mEmptyText and the type in
            // mDefaultEmptyType.
            setEmptyTextWithType(mEmptyText, mDefaultEmptyType);
        }
    }

    public void insert(T object, int index) {
        // notifyDataSetChanged is called explicitly so the insert is shown even if the adapter's
        // auto-notify was switched off by loadMore.
        mAdapter.insert(object, index);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getCount() == 0;
    }

    public void loadMore(List<? extends T> data) {
        if (mPullView != null && ArkValue.debuggable()) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment endRefresh loadMore(), " + mPullView.getVisibility());
        }
        // An empty or null page means no more data and is reported to onNoLoadMoreRefresh instead
        // of touching the adapter.
        if (!FP.empty(data)) {
            if (mNeedFilterDataOnLoadMore()) {
                // Auto-notify is disabled so each add in the deduplicating loop does not redraw.
                // The single notifyDataSetChanged below publishes all of them.
                mAdapter.setNotifyOnChange(false);
                addIfNoExist(data);
            } else {
                mAdapter.addAll(data);
            }

            notifyDataSetChanged();
        } else {
            onNoLoadMoreRefresh();
        }
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass adapter is used as is. Otherwise an anonymous adapter built from
        // getItemLayoutIds forwards every binding call back to this fragment.
        ArkAdapter adapter = newAdapter();
        if (adapter == null || !(adapter instanceof ArkAdapter)) {
            mAdapter = new ArkAdapter<T, ViewHolder>(getActivity(), getItemLayoutIds()) {

                @Override
                public void bindView(View view, T data, int position) {
                    bindViewInfo(view, data, position);
                }

                @Override
                public int getItemViewType(int position) {
                    return PullAbsListFragment.this.getItemViewType(position);
                }

                @Override
                public void onBindViewHolder(ViewHolder viewHolder, T data,
                                             int position) {
                    PullAbsListFragment.this.onBindViewHolder(viewHolder, data, position);
                }

                @Override
                public ViewHolder onCreateViewHolder(View view, int viewType) {
                   return PullAbsListFragment.this.onCreateViewHolder(view, viewType);
                }

                // Reports the subclass's choice from adapterUseViewHolder to the adapter. The
                // ViewHolder hooks and the deprecated bindViewInfo path are both forwarded
                // regardless.
                @Override
                public boolean useNewFeature() {
                    return adapterUseViewHolder();
                }
            };
        } else {
            mAdapter = adapter;
        }
    }

    public View onCreateEmptyView() {
        return ViewInflater.inflate(getActivity(), 2131493466);
    }

    public void onEmptyViewCreated(View emptyView) {
        // If the inflated layout lacks tv_empty, mEmpty stays null. The text, icon and click
        // setters then return without doing anything.
        mEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        if (mEmpty != null) {
            mEmpty.setText(mEmptyText);
            // A listener registered through setOnClickForEmptyView before the view existed is
            // applied here.
            if (mEmptyOnClick != null) {
                mEmpty.setOnClickListener(mEmptyOnClick);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The position is resolved against the adapter the AdapterView actually holds. That
        // adapter can differ from mAdapter when header or footer views wrap it. The cast to T is
        // unchecked.
        onItemClick((T) parent.getAdapter().getItem(position));
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // initView runs before the superclass handler so the adapter and listeners are wired
        // before any inherited setup.
        this.initView();
        super.onViewCreated(view, savedInstanceState);
        // Persisted data is only looked up when the fragment is being recreated and the dynamic
        // config flag is on (default true). Every other case falls through to
        // refreshOnViewCreatedIfNecessary.
        if (savedInstanceState != null) {
            final IDynamicConfigModule config = ServiceCenter2.getService(IDynamicConfigModule.class);
            if (config.getBoolean("hyadr_view_data_persistent_active", true)) {
                if(ArkValue.debuggable()){KLog.debug("TestSaveDat", "onCreateView %s,%s", getKey(), isVisibleToUser());}
                ViewDataPersistentManager.getInstance().restoreDataAsync(getKey(), isSelected(), new ViewDataPersistentManager.GetKBundleCallBack() {
                    @Override
                    public void statMap(HashMap<String, Long> stats) {
                        if(ArkValue.debuggable()){KLog.debug("TestSaveData", "key:%s,costs : %s", getKey() ,stats);}
                    }

                    @Override
                    public void onBundleLoaded(@Nullable KBundle bundle) {
                        if(ArkValue.debuggable()){KLog.debug("TestSaveData", "PullAbsListFragment key:%s", getKey());}
                        ArrayList<T> tempList = null ;
                        if (bundle != null ) {
                            try {
                                // A wrongly typed or corrupt entry throws here. crashIfDebug
                                // handles it, and tempList stays null, which leads to a normal
                                // refresh.
                                tempList = (ArrayList<T>) (ArrayList<?>) bundle.getParcelableArrayList(getKey());
                            } catch (Exception e) {
                                ArkUtils.crashIfDebug("savedInstanceState", e);
                            }
                        }
                        // Only a non-empty list accepted by validateSavedData is shown. Anything
                        // else starts a network refresh instead.
                        if (!FP.empty(tempList) && validateSavedData(tempList)) {
                            final ArrayList<T> tempListAtFront = tempList;
                            final long b = System.currentTimeMillis();
                            // Posted at the front of the main queue so the restored rows are shown
                            // ahead of other pending work. They go through endRefresh, so they
                            // replace the whole adapter contents.
                            BaseApp.gMainHandler.postAtFrontOfQueue(new Runnable() {
                                @Override
                                public void run() {
                                    if(ArkValue.debuggable()){KLog.debug("TestSaveData", "BaseApp.gMainHandler.postAtFrontOfQueue key:%s,costs : %s", getKey(),System.currentTimeMillis() - b);}
                                    endRefresh(tempListAtFront);
                                }
                            });
                        } else {
                            refreshOnViewCreatedIfNecessary();
                        }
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
    public boolean needRefreshOnVisibleToUser() {
        boolean needRefresh = super.needRefreshOnVisibleToUser();
        // An empty list always asks for a refresh when the fragment becomes visible, whatever the
        // superclass decides.
        return isEmpty() || needRefresh;
    }

    @Override
    public void realRefreshOnVisibleToUser() {
        if (needShowLoadingWhenRefreshOnResume() && isPullViewVisible()) {
            refreshWithLoading();
        } else {
            refresh(PullFragment.RefreshType.ReplaceAll);
        }
    }

    @Override
    public boolean needRefreshWhenNetworkAvailable() {
        // Only an empty list triggers a reload when connectivity returns; a list with rows keeps
        // them.
        return isEmpty();
    }

    public void refreshOnViewCreatedIfNecessary() {
        if(needRefreshOnViewCreated()){
            // Posting defers refresh until the current callback returns. Front-of-queue placement
            // runs it before other queued messages.
            mHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    public void removeItem(T item) {
        mAdapter.remove(item);
    }

    public void replaceAll(final List<? extends T> data) {
        if (ArkValue.debuggable()) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment replaceAll ");
        }
        // If either the adapter or the pull view is missing, the data is dropped and only a debug
        // log is written.
        if (mAdapter != null && mPullView!= null) {
            if (ArkValue.debuggable()) {
                KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment replaceAll replace, " + mPullView.getVisibility());
            }
            mAdapter.replace(data);
            if (ArkValue.debuggable()) {
                KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment replaceAll showPullView " + mPullView.getVisibility());
            }
            showPullView();

            // The inner list is made visible separately from showPullView, so it also appears if
            // it was hidden on its own.
            mPullView.get().getRefreshableView().setVisibility(View.VISIBLE);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment replaceAll, mAdapter=" + mAdapter + ",mPullView=" + mPullView);
            }
        }
    }

    public void scrollEnd() {
        V listView = mPullView.get().getRefreshableView();
        // Targets the list's own count, which counts every row the AdapterView holds, header and
        // footer rows included.
        listView.smoothScrollToPosition(listView.getCount());
    }

    public void scrollStart() {
        V listView = mPullView.get().getRefreshableView();
        listView.smoothScrollToPosition(0);
    }

    public void setCountToLastItemForAutoLoadMore(int count) {
        mCountToLastItemForAutoLoadMore = count;
    }

    public void setEmptyIcon(int resId) {
        if (mEmpty == null) {
            return;
        }

        // When AppConstant.getPitaya() is true, the icon is left unchanged.
        if (AppConstant.getPitaya()) {
            return;
        }
        Drawable drawable = null;
        // Passing -1 clears the top drawable instead of loading a resource.
        if (-1 != resId) {
            drawable = getResourceSafely().getDrawable(resId);
        }
        mEmpty.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public void setEmptyTextColor(int textColor) {
        if(mEmpty != null) {
            mEmpty.setTextColor(textColor);
        }
    }


    /**
     * Only called when mEmptyText contains a newline. The 14sp size and the color span cover just
     * the first line, for example "No data\nRetry" styles characters 0 to 7.
     */
    private void adjustEmptyTextStyle() {
        SpannableString ss = new SpannableString(mEmptyText);
        ss.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(BaseApp.gContext, 14)), 0, mEmptyText.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(BaseApp.gContext, 2131101044)), 0, mEmptyText.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mEmpty.setText(ss);
    }


    public void setEmptyTextResId(int resId) {
        // The text is stored even without a view, so onEmptyViewCreated can apply it later.
        mEmptyText = BaseApp.gContext.getString(resId);
        if (mEmpty != null) {
            mEmpty.setText(mEmptyText);
            if(mEmptyText.contains("\n")) {
                adjustEmptyTextStyle();
            }
        }
    }


    public void setEmptyTextResIdWithType(int resId, EmptyType emptyType) {
        setEmptyTextResId(resId);
        setEmptyType(emptyType);
    }

    public void setEmptyTextWithType(String text, EmptyType emptyType) {
        // As in setEmptyTextResId, multi-line text gets its first line styled. The icon is updated
        // through setEmptyType even when mEmpty is null, in which case setEmptyIcon returns at
        // once.
        mEmptyText = text;
        if (mEmpty != null) {
            mEmpty.setText(mEmptyText);
            if(mEmptyText.contains("\n")) {
                adjustEmptyTextStyle();
            }
        }
        setEmptyType(emptyType);
    }

    public void setEmptyType(EmptyType emptyType) {
        // LOAD_FAILED and NO_NETWORK share one icon. The default branch is reached by no current
        // constant, and a null type throws from the switch.
        switch (emptyType) {
            case LOAD_FAILED:
                setEmptyIcon(2131237683);
                break;
            case NO_CONTENT:
                setEmptyIcon(2131237677);
                break;
            case NO_NETWORK:
                setEmptyIcon(2131237683);
                break;
            case ENCOURAGE:
                setEmptyIcon(2131237681);
                break;
            default:
                setEmptyIcon(2131237677);
                break;
        }
    }

    public void setEmptyView(View emptyView) {
        if(needEmptyView()) {
            // mEmpty is rebound only when needEmptyView() is true. Otherwise any earlier mEmpty is
            // kept while the new view still becomes the list's empty view.
            mEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        }
        mPullView.get().getRefreshableView().setEmptyView(emptyView);
    }

    public void setIncreasable(boolean increasable) {
        if (mIncreasable == increasable) {
            return;
        }

        mIncreasable = increasable;
    }

    public void setOnClickForEmptyView(View.OnClickListener l) {
        // Without an empty view the listener is kept for onEmptyViewCreated. With one, it is
        // applied directly and not stored, so a later recreated empty view will not receive it.
        if (mEmpty == null) {
            mEmptyOnClick = l;
        } else {
            mEmpty.setOnClickListener(l);
        }
    }

    public void sort(Comparator<? super T> comparator) {
        mAdapter.sort(comparator);
    }

    @Deprecated
    public void bindViewInfo(View view, T data, int position) {
    }

    ;

    /**
     * Default true makes loadMore skip rows already present via compareWithNewData; returning
     * false appends every row.
     */
    public boolean mNeedFilterDataOnLoadMore() {
        return true;
    }

    ;

    public boolean validateSavedData(ArrayList<T> data) {
        return true;
    }

    /**
     * Returning null, the default, makes onCreate build the forwarding adapter.
     */
    public ArkAdapter newAdapter() {
        return null;
    };

    public abstract void onItemClick(@Nullable T data);

    public abstract int[] getItemLayoutIds();

    public void onNoLoadMoreRefresh() {
    }

    ;

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(int scrollState) {

    }

    public void onTriggerLoadMoreByPullFromEnd() {
    }

    public void onTriggerLoadMoreByScroll() {
    }

    public boolean isSelected() {
        return false;
    }

    public boolean needShowLoadingWhenRefreshOnResume() {
        return true;
    }

    public boolean adapterUseViewHolder() {
        return false ;
    }

    public boolean needEmptyView() {
        return true;
    }

    public boolean needRefreshOnViewCreated() {
           return true;
    }

    public void onBindViewHolder(ViewHolder viewHolder, T data, int position) {

    }

    public ViewHolder onCreateViewHolder(View view, int viewType) {
        return null;
    }

    public boolean needLoadMoreOnLastItemVisible(){
        return true;
    }

    private boolean canAutoLoadMore(int firstVisibleItem,int visibleItemCount,int totalItemCount) {
        // The checks short-circuit in order. When mCountToLastItemForAutoLoadMore is 0, refreshing
        // is in progress or the list is not increasable, isAtNeedLoadMorePosition is not called
        // and mLastVisibleIndex is not updated.
        return mCountToLastItemForAutoLoadMore > 0 && mIncreasable && !mPullView.get().isRefreshing() && isAtNeedLoadMorePosition(firstVisibleItem,visibleItemCount,totalItemCount);
    }

    private boolean isAtNeedLoadMorePosition(int firstVisibleItem,int visibleItemCount,int totalItemCount) {
        // For example, first 10 and visible 5 give lastIndex 15. With a previous value of 14, 18
        // rows in total and a threshold of 3, 18 - 15 = 3 ≤ 3, so it returns true.
        int lastIndex = firstVisibleItem+ visibleItemCount;
        int lastLastIndex=mLastVisibleIndex;
        // Updated before the comparison, so a scroll that moves up or stays put returns false and
        // still becomes the new baseline.
        mLastVisibleIndex = lastIndex;
        if(lastIndex<=lastLastIndex) {
            return false;
        }
        return (totalItemCount-lastIndex) <= mCountToLastItemForAutoLoadMore;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public void endRefresh(List<? extends T> data, PullFragment.RefreshType refresh) {
        if (ArkValue.debuggable()) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment endRefresh, refreshType=" + refresh);
        }
        // Lets PullFragment finish its refresh state for this type before the data is applied.
        // Types other than ReplaceAll and LoadMore discard data.
        endRefresh(refresh);
        switch (refresh) {
            case ReplaceAll:
                if (ArkValue.debuggable()) {
                    KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment endRefresh case ReplaceAll, , refreshType=" + refresh);
                }
                replaceAll(data);
                break;
            case LoadMore:
                if (ArkValue.debuggable()) {
                    KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment endRefresh case LoadMore, , refreshType=" + refresh);
                }
                loadMore(data);
                break;
        }
        // Undoes the PULL_FROM_END mode set by the load-more triggers, so the next pull starts
        // from the top again.
        setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * Subclasses can override it to give instances of the same class separate persistence keys.
     */
    public String getSpecialKey(){
        return KEY_DATA;
    }

    public String getSpecialOldKey(){
        return KEY_OLD_DATA;
    }
}
