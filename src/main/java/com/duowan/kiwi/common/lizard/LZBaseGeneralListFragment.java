/*
 * Abstract base fragment that shows a pull-to-refresh grid list and hands loading to a presenter,
 * which subclasses must assign to mPresenter before onResume. Arguments give a business id and say
 * whether pull-down refresh and pull-up paging are on, and these choose the pull mode. On each
 * resume the presenter is registered and page 0 is requested while a loading view shows.
 * updateData and the public show…View methods switch among loading, list, empty and error views.
 * Pulls fetch page 0 or mNextPage again, throttled by mEnableRefresh and a two-second window.
 */
package com.duowan.kiwi.common.lizard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.PullToRefreshRecyclerView;
import com.duowan.kiwi.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;
import com.dallevex.lizard.type.operation.function.BaseLZFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.ListUtils;
import app.core.SpanSizeHelper;

public abstract class LZBaseGeneralListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2, ILZNodeContextDelegate, ILZGeneralListContract.View {

    public static final String TAG = "LZGeneralListFragment";

    /**
     * Every span size divides the 12-column grid: 12 takes a full row, 6 half, 4 a third, 3 a
     * quarter.
     */
    public static final int SPAN_SIZE_1  = 1;
    public static final int SPAN_SIZE_2  = 2;
    public static final int SPAN_SIZE_3  = 3;
    public static final int SPAN_SIZE_4  = 4;
    public static final int SPAN_SIZE_6  = 6;
    public static final int SPAN_SIZE_12 = 12;

    public static final int SPAN_SIZE = SPAN_SIZE_12;
    /**
     * Two seconds in milliseconds. A pull within this time of the last pull-started fetch is
     * ignored unless the previous fetch has already completed.
     */
    public static final int DEFAULT_MAX_REFRESH_TIME = 2 * 1000;//防止刷新太过频繁，设置默认最大间隔时间

    public PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    public View mLoadingView;
    public TextView mEmpty;
    public TextView mError;
    public ILZGeneralListContract.Presenter mPresenter;
    /**
     * Honoured only when mPullMore is true; see setLoadMoreEnable.
     */
    public boolean mLoadMoreEnable;//是否可以上拉加载更多，默认为false不可以加载更多
    public LZGeneralListAdapter mAdapter;
    /**
     * False while a fetch is in flight; only updateData sets it back to true.
     */
    public boolean mEnableRefresh = true;
    /**
     * 列表的业务id ，方便根据这个id来加载不同的数据
     */
    public int mBusinessId;
    /**
     * 是否可以下拉刷新，默认为false不可以下拉刷新
     */
    public boolean mPullRefresh;
    /**
     * 是否可以上拉加载更多，默认为false不可以上拉加载更多
     */
    public boolean mPullMore;
    /**
     * Page to request on the next pull-up; updateData sets it to the last loaded page plus one.
     */
    public int mNextPage = 0;

    /**
     * Time of the last pull-started fetch. It starts at 0, so the first pull always passes the
     * time check; fetches from onResume do not update it.
     */
    public long mStartRefreshTime = 0;

    public ILZGeneralListContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lz_general_list, container, false);
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be found before setMode and initRecycleView, which both use them.
        mPullToRefreshRecyclerView = view.findViewById(R.id.list);
        mPullToRefreshRecyclerView.setOnRefreshListener(this);

        mLoadingView = view.findViewById(R.id.loading);
        mEmpty = view.findViewById(R.id.empty);
        mError = view.findViewById(R.id.error);

        // Without arguments the id stays 0 and both pull flags stay false, so the list gets
        // DISABLED mode.
        Bundle arguments = getArguments();
        if(arguments != null) {
            mBusinessId = arguments.getInt("id", 0);
            mPullRefresh = arguments.getBoolean("pullforrefresh", false);
            mPullMore = arguments.getBoolean("pullformore", false);
        }

        // Must run after the arguments are read, because the mode comes from the two pull flags.
        setMode();//设置下拉上拉模式
        initRecycleView();
    }

    /**
     * Neither flag gives DISABLED, only more gives PULL_FROM_END, only refresh gives
     * PULL_FROM_START, and both give BOTH.
     */
    private void setMode() {
        if(!mPullRefresh && !mPullMore) {//设置Mode.DISABLED
            mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        }else if(!mPullRefresh) {//设置Mode.PULL_FROM_END 上拉加载更多
            mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        } else if(!mPullMore) {//设置Mode.PULL_FROM_START 下拉刷新
            mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else{
            mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Nullable
    private RecyclerView getRecyclerView() {
        if (mPullToRefreshRecyclerView != null && mPullToRefreshRecyclerView.getRefreshableView() != null) {
            return mPullToRefreshRecyclerView.getRefreshableView();
        }
        return null;
    }

    /**
     * Returns early when there is no inner RecyclerView. mAdapter then stays null, so updateData
     * and the empty and error views leave the list untouched.
     */
    private void initRecycleView() {
        final RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        // The grid has 12 columns, and GeneralSpanSizeLookup decides how many columns each item
        // takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), SPAN_SIZE);

        gridLayoutManager.setSpanSizeLookup(new GeneralSpanSizeLookup());
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new LZGeneralListAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // The list starts in the empty state until data or another state arrives.
        showEmptyView();
    }

    public class GeneralSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public int getSpanSize(int position) {
            // Reads the adapter's live list; a position past its end passes null to the helper.
            Object data = ListUtils.get(mAdapter.getData(), position, null);
            return SpanSizeHelper.getInstance().getSpanSize(getActivity(), data);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registers on every resume and unregisters in onPause, so the calls stay paired. A null
        // mPresenter throws here.
        getPresenter().register();
        // Each resume reloads from page 0, which updateData treats as a replacement of the list,
        // and the loading view shows meanwhile.
        fetchData(0);
        showLoadingView();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().unregister();
    }

    public void endRefresh() {
        if (null != mPullToRefreshRecyclerView) {
            // Stops the pull indicator; called when data arrives or when a pull-up is refused.
            mPullToRefreshRecyclerView.onRefreshComplete();
        }
    }

    private void fetchData(int pageId) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "prefetchData");
        }
        getPresenter().fetchData(pageId);
        // Blocks further pulls until updateData runs, unless the two-second window has passed.
        mEnableRefresh = false;
    }

    public void showLoadingView() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showLoadingView");
        }
        // Does nothing if any view is missing, for example before onViewCreated has run.
        if (mLoadingView == null || mPullToRefreshRecyclerView == null || mEmpty == null || mError == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showLoadingView return");
            }
            return;
        }
        mLoadingView.setVisibility(View.VISIBLE);
        // INVISIBLE, not GONE, keeps the list's space in the layout.
        mPullToRefreshRecyclerView.setVisibility(View.INVISIBLE);
        mEmpty.setVisibility(View.INVISIBLE);
        mError.setVisibility(View.INVISIBLE);
    }

    public void showEmptyView() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showEmptyView");
        }

        if (mAdapter == null || mLoadingView == null || mPullToRefreshRecyclerView == null || mError == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showEmptyView return");
            }
            return;
        }
        mEmpty.setText(R.string.no_data);
        // Clears old rows so stale items do not show under the empty text.
        mAdapter.replaceAndNotify(new ArrayList());
        mLoadingView.setVisibility(View.INVISIBLE);
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
        mEmpty.setVisibility(View.VISIBLE);
        mError.setVisibility(View.INVISIBLE);
    }

    public void showContentView() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showContentView");
        }
        if (mLoadingView == null || mPullToRefreshRecyclerView == null || mEmpty == null || mError == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showContentView return");
            }
            return;
        }
        mLoadingView.setVisibility(View.INVISIBLE);
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
        mEmpty.setVisibility(View.INVISIBLE);
        mError.setVisibility(View.INVISIBLE);
    }

    public void showErrorView(boolean isNetworkError) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "showErrorView, isNetworkError:%b", isNetworkError);
        }

        if (mAdapter == null || mLoadingView == null || mPullToRefreshRecyclerView == null || mError == null || mEmpty == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showErrorView return");
            }
            return;
        }

        // The flag only picks the message; both cases clear the list and show the error text.
        if (isNetworkError) {
            mError.setText(R.string.error_network);
        } else {
            mError.setText(R.string.error_data);
        }
        mAdapter.replaceAndNotify(new ArrayList());
        mLoadingView.setVisibility(View.INVISIBLE);
        mPullToRefreshRecyclerView.setVisibility(View.VISIBLE);
        mEmpty.setVisibility(View.INVISIBLE);
        mError.setVisibility(View.VISIBLE);
    }

    /**
     * 更新数据
     *
     * @param data 加载的数据
     * @param lastPageId 上页的id
     */
    public void updateData(@NonNull List<?> data, int lastPageId) {
        endRefresh();
        if (mAdapter != null) {
            // Page 0 replaces the list and any other page appends. For example, loading page 2
            // appends and sets mNextPage to 3.
            if (lastPageId == 0) {
                mAdapter.replaceAndNotify(data);
            } else {
                mAdapter.appendAndNotify(data);
            }
        }

        mNextPage = lastPageId + 1;
        // Allows the next pull at once, even inside the two-second window.
        mEnableRefresh = true;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        // Requests to turn paging on are ignored when pullformore was off in the arguments.
        if (!mPullMore) {
            mLoadMoreEnable = false;
        } else {
            mLoadMoreEnable = loadMoreEnable;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        long curTime = System.currentTimeMillis();
        // A pull passes if more than 2000 ms have gone by since the last pull-started fetch, or if
        // the previous fetch finished. A pull at 0 ms fetches; one at 1500 ms with no response yet
        // is ignored; one at 2500 ms fetches.
        if (curTime - mStartRefreshTime > DEFAULT_MAX_REFRESH_TIME || mEnableRefresh) {
            fetchData(0);
            mStartRefreshTime = curTime;
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (!mLoadMoreEnable) {//是否可以上拉加载更多，默认为false不可以加载更多
            // Ends the indicator at once so it does not keep spinning while paging is off.
            endRefresh();
            return;
        }

        long curTime = System.currentTimeMillis();
        // Uses the same throttle and timestamp as pull-down, so a pull-up right after a pull-down
        // can be ignored.
        if (curTime - mStartRefreshTime > DEFAULT_MAX_REFRESH_TIME || mEnableRefresh) {
            fetchData(mNextPage);
            mStartRefreshTime = curTime;
        }
    }

    /**
     * These node context hooks return null here; subclasses may override them to supply locale
     * ids, global variables or functions.
     */
    @Override
    public String localeID() {
        return null;
    }

    @Override
    public String defaultLocaleID() {
        return null;
    }

    @Override
    public HashMap<String, Object> customGlobalVariables() {
        return null;
    }

    @Override
    public List<Class<? extends BaseLZFunction>> customGlobalFunctions() {
        return null;
    }

}
