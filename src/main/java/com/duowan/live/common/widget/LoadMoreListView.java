/*
 * Wraps a ListView in a pull-to-refresh frame and adds loading of further pages at the bottom of
 * the list. Both kinds of load report through one OnLoadListener. A pull refresh calls
 * onLoad(true); a page load calls onLoad(false), either when scrolling stops near the end or when
 * the footer is tapped. mLoadMoreStatus gates both: a page load sets it to LOADING, and the caller
 * must then call finishLoad to close the header and reopen or end paging. setFooterView must come
 * before setAdapter, since the footer is attached only there.
 */
package com.duowan.live.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.mtp.utils.DensityUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;


/**
 * 上拉加载更多
 */
public class LoadMoreListView extends PtrFrameLayout {
    public BaseFooterView mLoadMoreView;

    /**
     * Starts at CLICK_TO_LOAD so the first stop at the bottom can load a page. LOADED_ALL blocks
     * both scroll and tap page loads until finishLoad(false) resets it.
     */
    public LoadMoreStatus mLoadMoreStatus = LoadMoreStatus.CLICK_TO_LOAD;
    public OnLoadListener mOnLoadListener;
    public AbsListView.OnScrollListener mOnScrollListener;

    public ListView mListView;

    public enum LoadMoreStatus{
        CLICK_TO_LOAD, // 加载更多
        LOADING, // 正在加载
        LOADED_ALL // 加载完毕
    }

    public LoadMoreListView(Context context) {
        super(context);
        initViews(context, null, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context, attrs, defStyle);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyle) {
        HuyaLoadingHeaderView header = new HuyaLoadingHeaderView(context, attrs, defStyle);
        header.setLayoutParams(new LayoutParams(-1, -2));
        header.setPadding(0, DensityUtil.dip2px(ArkValue.gContext, 5), 0, DensityUtil.dip2px(ArkValue.gContext, 5));

        // A refresh fires once the pull passes 1.2 times the header height. The header then stays
        // shown for at least 1500 ms.
        setLoadingMinTime(1500);
        setEnabledNextPtrAtOnce(true);
        setDurationToCloseHeader(1000);
        setDurationToClose(300);
        setKeepHeaderWhenRefresh(true);
        setPullToRefresh(false);
        setRatioOfHeaderHeightToRefresh(1.2f);
        setResistance(1.7f);

        setHeaderView(header);
        addPtrUIHandler(header);
        // The ListView is built from the same attrs as the frame, so list attributes given in XML
        // reach it.
        mListView = new ListView(context, attrs);
        mListView.setId(app.core.test.R.id.content_view_id);
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                .MATCH_PARENT));

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Kept between callbacks because the idle state event carries no scroll position.
            boolean atBottom = false;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }

                // This is true when at most one row is below the visible ones. For example, first
                // 10, visible 8 and total 19 gives 18 >= 18. totalItemCount includes an attached
                // footer.
                atBottom = firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }

                // The check runs only when scrolling comes to rest, not on every scroll frame.
                // Skipping it while refreshing keeps a page load from overlapping a refresh.
                if (scrollState == SCROLL_STATE_IDLE && atBottom
                        && mLoadMoreStatus == LoadMoreStatus.CLICK_TO_LOAD
                        && !isRefreshing()){
                    setLoadMoreStatus(LoadMoreStatus.LOADING);
                    if (mOnLoadListener != null) {
                        mOnLoadListener.onLoad(false);
                    }
                }
            }
        });

        super.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh started while a page load is running is closed at once without calling
                // the listener, so only one load runs at a time. In LOADED_ALL a refresh still
                // calls onLoad(true).
                if(mLoadMoreStatus != LoadMoreStatus.LOADING){
                    if (mOnLoadListener != null) {
                        mOnLoadListener.onLoad(true);
                    }
                }else{
                    callSuperRefreshComplete();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the list content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.mOnLoadListener = onLoadListener;
    }

    /**
     * 设置底部视图：直接显示在ListView的最底下
     */
    public void setFooterView(BaseFooterView view) {
        // This only stores the view. setAdapter sizes it, wires its click and adds it to the list.
        mLoadMoreView = view;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    /**
     * The inner ListView's scroll listener belongs to this class and forwards to this one. Setting
     * a listener directly on getListView() would replace it and stop automatic page loads.
     */
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        mOnScrollListener = l;
    }

    public void setAdapter(final ListAdapter adapter) {
        if (null == adapter) {
            return;
        }
        if (mLoadMoreView != null) {
            int itemCount = adapter.getCount();
            // The footer is hidden while the adapter is empty, so an empty list shows no load-more
            // row.
            mLoadMoreView.setVisibility(itemCount == 0 ? View.GONE : View.VISIBLE);

            mLoadMoreView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mLoadMoreStatus == LoadMoreStatus.CLICK_TO_LOAD && !isRefreshing()){
                        setLoadMoreStatus(LoadMoreStatus.LOADING);
                        if (mOnLoadListener != null) {
                            mOnLoadListener.onLoad(false);
                        }
                    }
                }
            });
            mLoadMoreView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(ArkValue.gContext, 40)));
            mListView.addFooterView(mLoadMoreView);
        }
        mListView.setAdapter(adapter);
        // Keeps the footer's visibility in step with the adapter's count after each data change.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                int itemCount = adapter.getCount();
                if (mLoadMoreView != null) {
                    mLoadMoreView.setVisibility(itemCount == 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * The status changes even with no footer set. The footer, when present, is told which of its
     * three states to show.
     */
    private void setLoadMoreStatus(LoadMoreStatus loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
        if (mLoadMoreView == null) return;

        if (mLoadMoreStatus == LoadMoreStatus.LOADED_ALL) {
            mLoadMoreView.onLoadAll();
        } else if (mLoadMoreStatus == LoadMoreStatus.LOADING) {
            mLoadMoreView.onLoading();
        } else {
            mLoadMoreView.onClickToLoad();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        L.error("test", "view " + getContentView());
    }

    /**
     * Ends either kind of load. completed=true sets LOADED_ALL, which stops further page loads.
     * completed=false lets the next bottom stop or tap load again.
     */
    public void finishLoad(boolean completed) {
        refreshComplete();
        setLoadMoreStatus(completed ? LoadMoreStatus.LOADED_ALL : LoadMoreStatus.CLICK_TO_LOAD);
    }

    private void callSuperRefreshComplete(){
        super.refreshComplete();
    }

    public void scrollTop() {
        if (mListView != null) {
            mListView.setSelection(0);
        }
    }

    public ListView getListView(){
        return mListView;
    }

    /**
     * Goes through the same onRefreshBegin path as a manual pull, so it calls onLoad(true) unless
     * a page load is running.
     */
    public void startRefresh(){
        this.autoRefresh();
    }

    /**
     * Returns true only if row 0 is first visible and its top edge sits at 0. An empty list
     * returns false because there is no child at index 0.
     */
    public boolean isTop(){
        if (mListView == null || mListView.getFirstVisiblePosition() != 0) {
            return false;
        }
        View c = mListView.getChildAt(0);
        return c != null && c.getTop() == 0;
    }

    public interface OnLoadListener {
        void onLoad(boolean isRefresh);
    }
}
